/*
 * Handles mobile binding through a BindServiceImpl used as FavoriteBiz and an AccountServiceImpl
 * used as UserCenterBiz, reporting to the attached BindMobileView. bindMobile and sendSpeechCode
 * show the shared LoadingDialog; sendBindMobileCode and resendVoiceCode do not. After a successful
 * bindMobile it also rewrites the cached user JSON with the new mobile. attachView must run first,
 * because it sets view and builds the dialog.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.api.AccountServiceImpl;
import com.ixrabex.shop.usercenter.model.api.BindServiceImpl;
import com.ixrabex.shop.usercenter.model.api.FavoriteBiz;
import com.ixrabex.shop.usercenter.model.api.UserCenterBiz;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.view.BindMobileView;

public class BindMobilePresenter extends BasePresenter {
    private BindMobileView view;
    private LoadingDialog loadingDialog;
    private FavoriteBiz model;
    private UserCenterBiz speechModel;
    private Context context;

    public BindMobilePresenter(Context context) {
        this.context = context;
        model = new BindServiceImpl();
        speechModel = new AccountServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // Built once, on the first attach. context is cast to Activity here, so a non-Activity
        // context throws ClassCastException; the view must implement BindMobileView.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .activity((Activity) context)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        this.view = (BindMobileView) view;
    }

    /**
     * 绑定手机号码
     *
     * @param mobile
     */
    public void sendBindMobileCode(final String mobile) {

        // Calls loadFavoriteList with the mobile and shows no dialog. Any result calls
        // onBindingMobile with the same mobile, and an error calls onVerificationError; mobile is
        // final so the anonymous subscriber can read it.
        addSubscription(model.loadFavoriteList(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                view.onBindingMobile(mobile);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onVerificationError();
            }
        }, mobile));
    }

    /**
     * 重发语音验证码
     *
     * @param mobile
     */
    public void resendVoiceCode(String mobile) {
        // Calls changePassword with the mobile and the literal "5", also without a dialog. Only
        // failures reach the view, through onVerificationError.
        addSubscription(speechModel.changePassword(new ApiSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onVerificationError();
            }
        }, mobile, "5"));
    }

    /**
     * 绑定手机号
     *
     * @param mobile
     * @param smsCode
     */
    public void bindMobile(final String mobile, String smsCode) {
        loadingDialog.show(true, false, false);
        // Calls loadFavoriteListPage with mobile and smsCode while the dialog is shown; completion
        // or error dismisses it.
        addSubscription(model.loadFavoriteListPage(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The cached user is a JSON string. When it is empty the cache is left untouched,
                // but onBindMobileSuccess is still called.
                String user = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
                if (!StringUitls.isEmpty(user)) {
                    // Parses the cached user, sets the new mobile and writes the JSON back, so
                    // later reads of the cached user see the bound number. Statistics are then
                    // re-initialised with the updated bean's getZhuGeUser and the stored member
                    // id.
                    UserCenterBean.UserBean userBean = new Gson().fromJson(user, UserCenterBean.UserBean.class);
                    userBean.setMobile(mobile);
                    PublicDataUtils.getInstance(AppContext.getContext()).setUser(new Gson().toJson(userBean));
                    StatisticsUtils.initUser(context, userBean.getZhuGeUser(), PublicDataUtils.getInstance(context).getMemberId());
                }
                view.onBindMobileSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }, mobile, smsCode));
    }

    /**
     * 发送语音验证码
     *
     * @param mobile
     */
    public void sendSpeechCode(final String mobile) {
        loadingDialog.show(true, false, false);
        // Calls loadUserInfo with the mobile and "5". Success calls onSpeechVerificationSuccess,
        // and the dialog is dismissed on completion or error.
        addSubscription(speechModel.loadUserInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                view.onSpeechVerificationSuccess();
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
        }, mobile, "5"));

    }
}
