/*
 * Shows the new-user red packet offer. The close icon only dismisses the dialog. The go button
 * dismisses it, logs a coupon statistics event, and then branches on login state. When logged in,
 * it stores false via saveShowRedPackage and opens the coupon list. When logged out, it shows a
 * LoginDialog whose success callback does those two steps. dismissLoginDialog closes this dialog
 * and releases that login dialog.
 */
package com.ixrabex.shop.home.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.view.activity.CouponListActivity;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.HashMap;

/**
 * 功能描述：新人红包的弹窗
 */

public class RedPackageDialog extends Dialog implements View.OnClickListener {

    private LoginDialog loginDialog;
    private RxFragmentActivity activity;

    public RedPackageDialog(RxFragmentActivity activity) {
        super(activity, R.style.actionSheetdialog);
        this.activity = activity;
        initViews();
    }


    private void initViews() {
        setContentView(R.layout.dialog_red_package);
        // The offer is closed only through its own buttons, not by touching outside.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
        findViewById(R.id.tv_go).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before any branch, so it is gone before the login dialog or the
        // coupon screen appears.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_go:
                claimRedPackage();
                break;
            case R.id.img_close:
                break;
            default:
                break;
        }
    }

    /**
     * 领取红包
     */
    private void claimRedPackage() {

        // If the host is finishing, no event is logged and no navigation happens.
        if (activity.isFinishing()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type_en", "new_red_package");
        params.put("type_cn", "新人大礼包弹窗");
        // The event is logged on every go tap, whether or not a login follows.
        AppliedStatistics.onEvent(activity,"coupon", params);
        if (!PublicDataUtils.getInstance(activity).getLoginState()) {
            // The login dialog is built once and reused on later taps. Its callback captures the
            // activity.
            if (loginDialog == null) {
                loginDialog = new LoginDialog(activity, activity, new LoginDialog.LoginCallback() {
                    @Override
                    public void success(UserInfomationBean bean) {
                        // false is stored only when login succeeds, so a cancelled login leaves
                        // the stored value unchanged.
                        PublicDataUtils.getInstance(activity).saveShowRedPackage(false);
                        activity.startActivity(new Intent(activity, CouponListActivity.class));
                    }
                });
            }
            loginDialog.showLoginDialog();
        } else {
            PublicDataUtils.getInstance(activity).saveShowRedPackage(false);
            activity.startActivity(new Intent(activity, CouponListActivity.class));
        }

    }

    /**
     * 取消 登录的弹窗，避免内存泄漏
     */
    public void dismissLoginDialog() {
        // Unlike LikeUsDialog.dismissLoginDialog, this also dismisses the red packet dialog
        // itself.
        dismiss();
        if (loginDialog != null) {
            loginDialog.release();
        }
    }

}
