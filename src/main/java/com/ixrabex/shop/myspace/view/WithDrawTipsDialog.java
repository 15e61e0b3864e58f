/*
 * Centered, dimmed tips dialog with a single button that dismisses it; the constructor sets the
 * layout and window attributes before it wires the button.
 */
package com.ixrabex.shop.myspace.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixrabex.shop.R;

public class WithDrawTipsDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public WithDrawTipsDialog(Context context) {
        super(context, R.style.actionSheetdialog);
        this.context = context;
        // Runs first so that the layout exists when bindListeners looks up its button.
        initWindow();
        bindListeners();
    }

    private void bindListeners() {
        findViewById(R.id.dialog_got_it).setOnClickListener(this);
    }

    private void initWindow() {
        setContentView(R.layout.dialog_withdraw_tips);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View v) {
        // The only case adds nothing; the dismissal below applies to every click.
        switch (v.getId()) {
            case R.id.dialog_got_it:
                break;
        }
        if (isShowing()) {
            dismiss();
        }
    }
}
