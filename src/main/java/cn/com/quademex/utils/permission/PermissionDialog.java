/*
 * Modal dialog that explains a permission request and runs a confirm callback when its single
 * button is pressed. Its layout, texts and window options are set up once in init() during
 * construction. With gotoSetting true it shows the texts for sending the user to settings instead
 * of the layout's default wording.
 */
package cn.com.quademex.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.quademex.R;

/**
 * <p>
 * 功能描述：权限弹出框
 */


public class PermissionDialog extends Dialog {

    private TextView title;
    private TextView content;
    /**
     * Called on every button press, then the dialog closes.
     */
    private final onConfirmListener confirmListener;
    /**
     * Left false by the two-argument constructor, so that path keeps the layout's own title,
     * content and button text.
     */
    private boolean gotoSetting;

    public PermissionDialog(Context context, onConfirmListener listener) {
        super(context, R.style.actionSheetdialog);
        confirmListener = listener;
        init();
    }

    /**
     * gotoSet must be assigned before init() runs, since init() reads it to pick the texts.
     */
    public PermissionDialog(Context context, onConfirmListener listener, boolean gotoSet) {
        super(context, R.style.actionSheetdialog);
        confirmListener = listener;
        gotoSetting = gotoSet;
        init();
    }

    private void init() {
        //获取布局
        setContentView(R.layout.dialog_permissions);
        TextView requestPermission = (TextView) findViewById(R.id.dialog_permissions_request_permission);
        title = (TextView) findViewById(R.id.permission_title);
        content = (TextView) findViewById(R.id.permission_content);
        if (gotoSetting) {
            //权限被拒绝
            title.setText(getContext().getResources().getString(R.string.permission_goto_setting_title));
            content.setText(getContext().getResources().getString(R.string.permission_goto_setting_content));
            requestPermission.setText("去设置");
        }
        requestPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss, so the callback sees the dialog still showing.
                confirmListener.confirm();
                dismiss();
            }
        });
        // Neither back nor an outside touch can close it, leaving the button as the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //  设置style显示参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone;
        // dimAmount 0.6 darkens what lies behind.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
    }

    interface onConfirmListener {
        void confirm();
    }
}
