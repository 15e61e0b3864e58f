/*
 * Drives the two forgotten-pay-password steps. It calls ForgetPwdBiz and routes each outcome to a
 * matching ForgetPwdView method. Both the biz and the view are set in attachView, so calling
 * either request method before attachView throws NullPointerException. Each request's Subscription
 * is registered with addSubscription.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.ForgetPwdBiz;
import com.ixrabex.shop.myspace.model.api.ForgetPwdBizImpl;
import com.ixrabex.shop.myspace.model.bean.ForgetPwdSendCodeResult;
import com.ixrabex.shop.myspace.model.bean.ForgetPwdVerifyResult;
import com.ixrabex.shop.myspace.view.ForgetPwdView;

public class ForgetPwdPresenter extends BasePresenter {
    
    ForgetPwdView view;
    ForgetPwdBiz biz;
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (ForgetPwdView) view;
        // A new ForgetPwdBizImpl is created on every attachView, replacing any earlier one.
        biz = new ForgetPwdBizImpl();
    }
    
    public void forgetPayPassword(String accountsId) {
        addSubscription(biz.forgetPayPassword(accountsId, new ApiSubscriber<ForgetPwdSendCodeResult>() {
            @Override
            public void onNext(ForgetPwdSendCodeResult o) {
                onSendCodeReceived(o);
            }
            
            public void onSendCodeReceived(ForgetPwdSendCodeResult result) {
                view.onGetMobileSuccess(result);
            }
            
            // The empty override replaces ApiSubscriber's own onCompleted, so completion triggers
            // nothing.
            @Override
            public void onCompleted() {
            
            }
            
            // Unlike the other presenters, this does not call super.onError, so ApiSubscriber's
            // default error handling is skipped and only the view reacts.
            @Override
            public void onError(Throwable e) {
                view.onGetMobileError(e);
            }
        }));
    }
    
    /**
     * Same pattern as forgetPayPassword: the result goes to onVerifySuccess, and errors go
     * straight to onVerifyError without super.onError.
     */
    public void convertCheckCode(String accountsId, String smsCode) {
        addSubscription(biz.convertCheckCode(accountsId, smsCode, new ApiSubscriber<ForgetPwdVerifyResult>() {
            @Override
            public void onNext(ForgetPwdVerifyResult o) {
                onVerifyReceived(o);
            }
            
            public void onVerifyReceived(ForgetPwdVerifyResult result) {
                view.onVerifySuccess(result);
            }
            
            @Override
            public void onCompleted() {
            
            }
            
            @Override
            public void onError(Throwable e) {
                view.onVerifyError(e);
            }
        }));
    }
}
