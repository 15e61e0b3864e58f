/*
 * Shows a notice about the voice verification code as a centered dialog over a background dimmed
 * to 0.6; LoginDialog opens it once a voice-code request succeeds. The acknowledge button is the
 * only click it handles, and it closes the dialog.
 */
package com.ixrabex.shop.usercenter.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ixrabex.shop.R;

/**
 * 语音验证码
 */

public class SpeechVerificationDialog extends Dialog implements View.OnClickListener {
    private Button knowButton;

    public SpeechVerificationDialog(@NonNull Context context) {
        super(context, R.style.actionSheetdialog);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_speech_verification);
        knowButton = (Button) findViewById(R.id.btn_know);
        knowButton.setOnClickListener(this);
        // Assigning flags overwrites the existing window flags with FLAG_DIM_BEHIND alone, and a
        // dimAmount of 0.6 darkens the screen behind the notice.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_know:
                dismiss();
                break;
        }
    }
}
