/*
 * Drives the add-card verification. sendVerifyCode asks for an SMS code for the card's phone, and
 * submitVerifyInfo sends the full card details with that code. Each wraps an ApiSubscriber that
 * forwards to VerifyCodeView and is registered through addSubscription. The biz comes from the
 * constructor, and the view field is set only in attachView.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.VerifyCodeBiz;
import com.ixrabex.shop.myspace.model.api.VerifyCodeBizImpl;
import com.ixrabex.shop.myspace.model.bean.SubmitVerifyResultBean;
import com.ixrabex.shop.myspace.model.bean.VerifyCodeBean;
import com.ixrabex.shop.myspace.view.VerifyCodeView;

public class VerifyCodePresenter extends BasePresenter {
    
    VerifyCodeView view;
    VerifyCodeBiz biz;
    
    public VerifyCodePresenter() {
        biz = new VerifyCodeBizImpl();
    }
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (VerifyCodeView) view;
    }
    
    /**
     * Every call starts a new request. Nothing here stops repeated taps from sending several codes
     * at once.
     */
    public void sendVerifyCode(String cardMobile) {
        addSubscription(biz.sendVerifyCode(new ApiSubscriber<VerifyCodeBean>() {
            @Override
            public void onNext(VerifyCodeBean object) {
                onVerifyCodeReceived(object);
            }
            
            public void onVerifyCodeReceived(VerifyCodeBean bean) {
                view.onGetVerifyCodeSuccess(bean);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetVerifyCodeError(e);
            }
        }, cardMobile));
    }
    
    /**
     * The six arguments are forwarded in the same order to VerifyCodeBiz.submitVerifyInfo, which
     * maps them by position to JSON keys.
     */
    public void submitVerifyInfo(String username, String idCard, String payCard, String cardMobile, String smsCode, String bankName) {
        addSubscription(biz.submitVerifyInfo(new ApiSubscriber<SubmitVerifyResultBean>() {
            @Override
            public void onNext(SubmitVerifyResultBean object) {
                onSubmitVerifyInfoReceived(object);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSubmitVerifyInfoError(e);
            }
            
            public void onSubmitVerifyInfoReceived(SubmitVerifyResultBean bean) {
                view.onSubmitVerifyInfoSuccess(bean);
            }
        }, username, idCard, payCard, cardMobile, smsCode, bankName));
    }
    
}
