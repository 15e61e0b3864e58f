/*
 * Centered message dialog with up to two buttons, configured through the nested Builder. The
 * Builder only stores text, listeners and the outside-touch flag. build runs the private
 * constructor, which inflates the layout and wires both buttons to this dialog, and then create
 * copies the Builder values into the views. Any empty text hides its view. A button click first
 * dismisses the dialog, then calls the listener stored for that button.
 */
package cn.com.quademex.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quademex.R;

/**
 * 简单的Dialog对话框
 */
public class DialogUtils extends Dialog implements View.OnClickListener {

    private Button btn_left;
    private Button btn_right;
    private TextView tv_message;

    private DialogUtils.OnClickListener leftButtonListener;
    private DialogUtils.OnClickListener rightButtonListener;

    /**
     * Private, so instances come only from Builder.build; init runs here so the views exist before
     * create fills them.
     */
    private DialogUtils(Context context) {
        super(context, R.style.actionSheetdialog);
        init();
    }

    private void init() {
        setContentView(R.layout.mycustom_dialog);
        tv_message = (TextView) findViewById(R.id.tv_message);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);

        // Both buttons report to this dialog's onClick, which tells them apart by view id.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    /**
     * 完成Dialog的创建
     */
    public DialogUtils create(Builder builder) {
        if (!TextUtils.isEmpty(builder.messageStr)) {
            tv_message.setText(builder.messageStr);
        } else {
            tv_message.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.leftStr)) {
            btn_left.setText(builder.leftStr);
            if (builder.leftButtonListener != null) {
                this.leftButtonListener = builder.leftButtonListener;
            }
        } else {
            btn_left.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.rightStr)) {
            btn_right.setText(builder.rightStr);
            if (builder.rightButtonListener != null) {
                rightButtonListener = builder.rightButtonListener;
            }
        } else {
            btn_right.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return this;
    }

    /**
     * 生成Builder
     */
    public static Builder generateBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the listener call, so the dialog is already dismissed when the
        // listener runs.
        if (this.isShowing()) {
            this.dismiss();
        }
        int i = view.getId();
        if (i == R.id.btn_left) {
            if (leftButtonListener != null) {
                leftButtonListener.onClick();
            }

        } else if (i == R.id.btn_right) {
            if (rightButtonListener != null) {
                rightButtonListener.onClick();
            }

        }
    }

    /**
     * 显示dialog
     */
    public DialogUtils showDialog() {
        this.show();
        return this;
    }

    /**
     * 内部的Builder类
     */
    public static class Builder {
        private Context context;
        private String messageStr;
        private DialogUtils.OnClickListener leftButtonListener;
        private DialogUtils.OnClickListener rightButtonListener;
        private String leftStr;
        private String rightStr;
        private boolean canceledOnTouchOutside;


        public Builder(Context context) {
            // Tapping outside cancels by default unless setCanceledOnTouchOutside(false) is
            // called.
            this.canceledOnTouchOutside = true;
            this.context = context;
        }


        /**
         * 构建Dialog
         */
        public DialogUtils build() {
            // Each call constructs a new dialog, so one Builder can produce several dialogs with
            // the same settings.
            return new DialogUtils(context).create(this);
        }

        public Builder setMessage(String messageStr) {
            this.messageStr = messageStr;
            return this;
        }

        public Builder setLeftButton(String str, DialogUtils.OnClickListener listener) {
            this.leftStr = str;
            this.leftButtonListener = listener;
            return this;
        }

        public Builder setRightButton(String str, DialogUtils.OnClickListener listener) {
            this.rightStr = str;
            this.rightButtonListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    /**
     * 内部的OnClickListener
     */
    public interface OnClickListener {
        public void onClick();
    }

}
