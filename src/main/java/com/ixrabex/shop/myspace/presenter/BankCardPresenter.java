/*
 * Connects the bank card list screen to BankCardBiz. Each request wraps an ApiSubscriber whose
 * callbacks forward results or errors to the attached view. The Subscription is registered through
 * addSubscription. attachView must run before getCardList or deleteCard, because the callbacks
 * dereference the view field that it sets.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.BankCardBiz;
import com.ixrabex.shop.myspace.model.api.BankCardBizImpl;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.view.BankCardListView;

public class BankCardPresenter extends BasePresenter {
    /**
     * Stays null until attachView runs.
     */
    private BankCardListView view;
    private BankCardBiz biz = new BankCardBizImpl();
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the attached view is not a BankCardListView.
        this.view = (BankCardListView) view;
    }
    
    public void getCardList() {
        // A success passes the whole BankCardVO to the view through the local helper below.
        addSubscription(biz.getCardList(new ApiSubscriber<BankCardVO>() {
            @Override
            public void onNext(BankCardVO object) {
                onCardListReceived(object);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetCardListError(e);
            }
            
            // This helper is declared on the anonymous subscriber and exists only to forward to
            // the view.
            public void onCardListReceived(BankCardVO vo) {
                view.onGetCardListSuccess(vo);
            }
        }));
    }
    
    public void deleteCard(String accountsId) {
        // This uses a raw ApiSubscriber, so the response payload is ignored and any onNext counts
        // as a successful delete.
        addSubscription(biz.deleteCard(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                view.onDeleteCardSuccess();
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onDeleteCardError(e);
            }
        }, accountsId));
    }
}
