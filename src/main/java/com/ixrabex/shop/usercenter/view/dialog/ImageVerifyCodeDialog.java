/*
 * Shows a centered, dimmed dialog with a captcha image loaded from imageUrl and a text field, then
 * checks what the user typed against the expected verifyCode held in memory. The constructor
 * applies the layout and window settings before binding views, because findViewById only finds
 * views after setContentView. The confirm button reports the outcome through VerifyCodeCallback,
 * so setCallback must be called before the user can confirm; the other button only closes the
 * dialog.
 */
package com.ixrabex.shop.usercenter.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;

/**
 * 图形验证码弹窗
 */
public class ImageVerifyCodeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private EditText codeEditText;
    private String verifyCode;
    private String imageUrl;
    private VerifyCodeCallback callback;

    public ImageVerifyCodeDialog(Context context, String verifyCode,
                                 String imageUrl) {
        super(context, R.style.actionSheetdialog);
        this.context = context;
        this.verifyCode = verifyCode;
        this.imageUrl = imageUrl;
        initWindow();
        initView();
    }

    private void initView() {
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        codeEditText = (EditText) findViewById(R.id.dialog_img_verify_code_et);
        ImageView imageView = (ImageView) findViewById(R.id.dialog_img_verify_code_iv);
        GlideUtils.loadImage(context, imageView, imageUrl);
    }

    private void initWindow() {
        setContentView(R.layout.dialog_img_verify_code);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // With an empty or null verifyCode the confirm button does nothing, and the dialog
                // stays open.
                if (!TextUtils.isEmpty(verifyCode)) {
                    String code = codeEditText.getText().toString();
                    // Both sides are lowercased, so matching ignores case: typed "AbC" against
                    // "abc" compares "abc" with "abc", onVerified fires and the dialog closes; a
                    // mismatch calls onVerifyFailed and keeps it open for another try.
                    if (code.toLowerCase().equals(verifyCode.toLowerCase())) {
                        callback.onVerified();
                        dismiss();
                    } else {
                        callback.onVerifyFailed();
                    }
                }
                break;
            case R.id.btn_right:
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setCallback(VerifyCodeCallback callback) {
        this.callback = callback;
    }

    public interface VerifyCodeCallback {
        void onVerified();

        void onVerifyFailed();
    }
}
