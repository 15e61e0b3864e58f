/*
 * Shows a centered, full-width modal dialog that dims the screen behind it and offers one confirm
 * button, and tapping outside it does not close it. The constructor first sets the layout and
 * window, then wires the button. The button dismisses the dialog and then calls the optional
 * OnGotItListener.
 */
package com.ixrabex.shop.order.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixrabex.shop.R;

public class PriceChangeDialog extends Dialog {

    private OnGotItListener gotItListener;

    public PriceChangeDialog(Context context) {
        super(context, R.style.actionSheetdialog);
        // initWindow must run before initGotItButton because it sets the content view; without
        // that, findViewById would find no button to wire.
        initWindow();
        initGotItButton();
    }

    private void initGotItButton() {
        findViewById(R.id.dialog_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so the listener runs after it is gone. With no
                // listener set, the tap only closes the dialog. Closing with the back key does not
                // reach this listener.
                dismiss();
                if (gotItListener != null) {
                    gotItListener.onGotIt();
                }
            }
        });
    }

    private void initWindow() {
        setContentView(R.layout.dialog_order_price_change);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.6f;
    }

    public void setGotItListener(OnGotItListener gotItListener) {
        this.gotItListener = gotItListener;
    }

    public interface OnGotItListener {
        void onGotIt();
    }
}
