/*
 * A confirmation dialog shown before an update over a non-WiFi connection. Touching outside does
 * not cancel it. The left button dismisses the dialog. The right button calls ConfirmListener and
 * leaves the dialog open, so the listener decides whether to close it. The caller fills in the
 * introduction and version text through the getters.
 */
package com.ixrabex.shop.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixrabex.shop.R;

/**
 * @Description: 非WIFI环境更新提示
 */
public class NonWifiUpdateDialog extends Dialog implements View.OnClickListener {
    private Button cancelButton;
    private Button confirmButton;
    private TextView introduceText;
    private TextView versionText;
    private ConfirmListener listener;

    public NonWifiUpdateDialog(@NonNull Context context) {
        super(context, R.style.actionSheetdialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_nonwifiupdate);
        cancelButton = (Button) findViewById(R.id.btn_left);
        confirmButton = (Button) findViewById(R.id.btn_right);
        introduceText = (TextView) findViewById(R.id.text_introduce);
        versionText = (TextView) findViewById(R.id.text_version);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The user must choose a button; a touch outside does not close the dialog.
        setCanceledOnTouchOutside(false);


        // The same centering and 0.6 dim as the other dialogs. The flags assignment replaces
        // existing flags.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                // setListener must have been called first, since the listener is not checked for
                // null here.
                listener.onClick();
                break;
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public TextView getIntroduceText() {
        return introduceText;
    }

    public TextView getVersionText() {
        return versionText;
    }

    public interface ConfirmListener {
        void onClick();
    }
}
