/*
 * Centered dialog with a dimmed background and two buttons; the constructor sets the layout and
 * then wires the buttons. A click on either button dismisses the dialog, and the shopping button
 * also finishes the host when the host is an Activity.
 */
package com.ixrabex.shop.myspace.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixrabex.shop.R;

/**
 * 抢红包失败dialog
 */
public class GrabRedpacketFailedDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept only so that onClick can finish the host Activity.
     */
    private Context context;

    public GrabRedpacketFailedDialog(Context context) {
        super(context, R.style.actionSheetdialog);
        this.context = context;
        // Must run before bindListeners, because findViewById finds nothing until the content view
        // is set.
        initWindow();
        bindListeners();
    }

    private void bindListeners() {
        findViewById(R.id.dialog_goshoping).setOnClickListener(this);
        findViewById(R.id.dialog_got_it).setOnClickListener(this);
    }

    private void initWindow() {
        setContentView(R.layout.dialog_grab_redpacket_failed);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_goshoping:
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
        }
        // Reached after the switch for both buttons, so every click closes the dialog.
        if (isShowing()) {
            dismiss();
        }
    }
}
