/*
 * Dialog wrapping a grid password field. The caller installs a change listener to receive the
 * entered digits and calls clearPassword to empty the field.
 */
package com.ixrabex.shop.order.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixrabex.shop.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 钱包支付时输入支付密码的对话框，输完 6 位交给 setPasswordListener 设置的监听
 */
public class WalletPwdDialog extends Dialog {

    private GridPasswordView pwdView;

    public WalletPwdDialog(Activity activity) {
        super(activity, R.style.actionSheetdialog);
        setContentView(R.layout.dialog_wallet_pwd);
        pwdView = (GridPasswordView) findViewById(R.id.wallet_pwd_view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Assigning flags outright leaves only the dim flag, and that flag lets dimAmount 0.6
        // darken what is behind the dialog.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
    }

    public void setPasswordListener(GridPasswordView.OnPasswordChangedListener listener) {
        pwdView.setOnPasswordChangedListener(listener);
    }

    public void clearPassword() {
        pwdView.clearPassword();
    }
}
