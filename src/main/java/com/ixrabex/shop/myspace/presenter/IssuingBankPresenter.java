/*
 * Loads the list of issuing banks for a picker. getIssuingBanks posts through BankListBiz and
 * hands the result, as a list of strings, to IssuingBankView. Errors first go through
 * ApiSubscriber's onError and then to the view. attachView must come first, because it sets the
 * view field.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.BankListBiz;
import com.ixrabex.shop.myspace.model.api.BankListBizImpl;
import com.ixrabex.shop.myspace.view.IssuingBankView;

import java.util.List;

public class IssuingBankPresenter extends BasePresenter {
    private IssuingBankView view;
    private BankListBiz biz = new BankListBizImpl();
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (IssuingBankView) view;
    }
    
    public void getIssuingBanks() {
        addSubscription(biz.getBankList(new ApiSubscriber() {
            @Override
            public void onNext(Object object) {
                // This is an unchecked cast. A payload that is not a List fails here with
                // ClassCastException, but a List holding non-String elements only fails later,
                // where an element is read as a String.
                List<String> list = (List<String>) object;
                onIssuingBanksReceived(list);
            }
            
            public void onIssuingBanksReceived(List<String> list) {
                view.onGetIssuingBankSuccess(list);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetIssuingBankError(e);
            }
        }));
    }
}
