/*
 * Holds the attached view and gathers the Rx subscriptions of its requests, so that detachView can
 * cancel them all at once.
 */
package cn.com.quademex.base;

import android.support.annotation.NonNull;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有界面，统一管理请求的订阅
 */
public class BasePresenter {

    private IBaseView mView;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(@NonNull IBaseView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // Runs after the view is dropped and cancels every request still in flight.
        onUnsubscribe();
    }

    protected void addSubscription(Subscription subscription) {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it, so
        // after detachView a fresh one is created to let new requests run.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消所有未完成的请求
     */
    protected void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
