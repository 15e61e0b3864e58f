/*
 * Submits a withdrawal through CashDrawBiz and reports the WithDrawResult or the error to
 * WithDrawView. Errors first pass through ApiSubscriber's onError. The view field is set in
 * attachView, which must precede submitWithdraw.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.CashDrawBiz;
import com.ixrabex.shop.myspace.model.api.CashDrawBizImpl;
import com.ixrabex.shop.myspace.model.bean.WithDrawResult;
import com.ixrabex.shop.myspace.view.WithDrawView;

public class WithdrawPresenter extends BasePresenter {
    
    private WithDrawView view;
    private CashDrawBiz biz = new CashDrawBizImpl();
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (WithDrawView) view;
    }
    
    /**
     * The password, the account id and the amount go through untouched to
     * CashDrawBiz.submitCashDraw, which puts them into the request JSON.
     */
    public void submitWithdraw(String payPwd, String accountsId, String payValue) {
        addSubscription(biz.submitCashDraw(new ApiSubscriber<WithDrawResult>() {
            @Override
            public void onNext(WithDrawResult o) {
                onWithdrawReceived(o);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSubmitWithDrawError(e);
            }
            
            public void onWithdrawReceived(WithDrawResult result) {
                view.onSubmitWithDrawSuccess(result);
            }
        }, payPwd, accountsId, payValue));
    }
}
