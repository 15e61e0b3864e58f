/*
 * Backs a phone verification screen: it requests a code, submits a phone and code, and requests a
 * speech code, reporting results to the attached VerificationView. attachView must run first,
 * since it builds the loading dialog bound to the context as an Activity and stores the view.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.AccountServiceImpl;
import com.ixrabex.shop.usercenter.model.api.IdentityServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UserCenterBiz;
import com.ixrabex.shop.usercenter.model.api.UserInfoBiz;
import com.ixrabex.shop.usercenter.view.VerificationView;

public class VerificationPresenter extends BasePresenter {

    private UserInfoBiz verificationService;
    private UserCenterBiz userService;
    private VerificationView verificationView;
    private LoadingDialog loadingDialog;
    private Context context;

    public VerificationPresenter(Context context) {
        this.context = context;
        userService = new AccountServiceImpl();
        verificationService = new IdentityServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView v) {
        super.attachView(v);
        if (loadingDialog == null) {
            // Built once. The context must be an Activity, or this cast throws ClassCastException.
            loadingDialog = new LoadingDialog.Builder(context).setModal(true).activity((Activity) context).setCancelable(false)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1).build();
        }
        // Cast without a check, so the attached view must implement VerificationView.
        verificationView = (VerificationView) v;
    }

    /**
     * Passes the phone number and the literal "4" to userService.changePassword. It shows no
     * dialog, and the empty onCompleted skips the superclass handling.
     */
    public void sendVerificationCode(String phoneNumber) {
        addSubscription(userService.changePassword(new ApiSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                verificationView.onVerificationError();
            }

            @Override
            public void onNext(Object obj) {
                verificationView.onVerificationSuccess();
            }
        }, phoneNumber, "4"));
    }

    /**
     * Passes the phone and code to loadUserRecord. The view hears only of success; an error is
     * handled by the superclass and just closes the dialog.
     */
    public void submitVerification(String phone, String code) {
        loadingDialog.show(true, false, false);
        addSubscription(verificationService.loadUserRecord(new ApiSubscriber() {

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(Object obj) {
                verificationView.onSubmitSuccess();
            }
        }, phone, code));
    }

    /**
     * Passes the phone number and "4" to userService.loadUserInfo, showing the dialog until
     * completion or error.
     */
    public void sendSpeechVerification(String phoneNumber) {
        loadingDialog.show(true, false, false);
        addSubscription(userService.loadUserInfo(new ApiSubscriber() {

            @Override
            public void onNext(Object obj) {
                verificationView.onSpeechVerificationSuccess();
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }, phoneNumber, "4"));
    }
}
