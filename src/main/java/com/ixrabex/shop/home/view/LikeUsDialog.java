/*
 * Shows a centered, dimmed dialog with three choices: open the app market, contact customer
 * service, or close. The customer-service choice needs a login. When the user is already logged in
 * it opens the service directly. Otherwise it opens a LoginDialog whose success callback does the
 * same thing. The owner should call dismissLoginDialog so that any login dialog created here is
 * released.
 */
package com.ixrabex.shop.home.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.customer.CustomerUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;

/**
 * 给我们好评或建议的dialog
 */
public class LikeUsDialog extends Dialog implements View.OnClickListener {
    private View marketButton;
    private View suggestionButton;
    private View closeButton;
    private BaseActivity activity;
    private LoginDialog loginDialog;

    public LikeUsDialog(BaseActivity activity) {
        super(activity, R.style.actionSheetdialog);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_like_us);
        marketButton = findViewById(R.id.goto_market);
        suggestionButton = findViewById(R.id.give_us_suggestion);
        closeButton = findViewById(R.id.indifferent_close);

        marketButton.setOnClickListener(this);
        suggestionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The window attributes are edited in place. Assigning flags replaces any flags already
        // set rather than adding to them, and dimAmount 0.6 darkens what is behind the dialog.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_market:
                Utils.toApplicationMarket(getContext());
                break;
            case R.id.give_us_suggestion:
                // The login state is read from shared app data. A logged-in user goes straight to
                // customer service; a logged-out user must succeed at login first.
                if (PublicDataUtils.getInstance(AppContext.getContext()).getLoginState()) {
                    contactCustomerService();
                } else {
                    // A new LoginDialog is built on each logged-out tap. The field keeps only the
                    // latest one, so that dismissLoginDialog can release it.
                    loginDialog = new LoginDialog(activity, activity, new LoginDialog.LoginCallback() {

                        @Override
                        public void success(UserInfomationBean userInfomationBean) {
                            contactCustomerService();
                        }
                    });
                    loginDialog.showLoginDialog();
                }
                break;
            case R.id.indifferent_close:
                dismiss();
                break;
            default:
                break;
        }
        // This runs after every branch, so any tap closes the dialog. The login callback can still
        // call contactCustomerService later.
        dismiss();
    }

    /**
     * 联系客服
     */
    private void contactCustomerService() {
        // The stored user record is a JSON string. It is parsed into a UserBean only to get the
        // avatar; the member id comes separately from PublicDataUtils.
        String userStr = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
        UserCenterBean.UserBean userBean = new Gson().fromJson(userStr, UserCenterBean.UserBean.class);
        CustomerUtils.startCustomerService(activity, PublicDataUtils.getInstance(activity).getMemberId(), userBean.getMemberAvatar());
    }

    /**
     * 取消 登录的弹窗，避免内存泄漏
     */
    public void dismissLoginDialog() {
        // loginDialog is only non-null after a logged-out user tapped the suggestion button.
        // Unlike RedPackageDialog, this dialog itself is not dismissed here.
        if (loginDialog != null) {
            loginDialog.release();
        }
    }
}
