/*
 * Handles the order-confirmation steps against the order API for an attached OrderView: fetching
 * the order summary for the chosen goods and options, submitting the order, and sending the
 * no-payment callback for an order. Each request's subscription goes through addSubscription. Each
 * outcome maps to a success or error method on the view, and failures pass the throwable on.
 * attachView must come first because the callbacks read the stored view.
 */
package com.ixrabex.shop.order.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.Utils;

import com.ixrabex.shop.order.order.model.api.OrderApi;
import com.ixrabex.shop.order.order.model.api.OrderApiImpl;
import com.ixrabex.shop.order.order.model.bean.OrderBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitOrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;
import com.ixrabex.shop.order.view.OrderView;

import java.util.List;
import java.util.Map;

public class SubmitOrderPresenter extends BasePresenter {
    private static final String TAG = "SubmitOrderPresenter";
    OrderView view;
    OrderApi model;

    public SubmitOrderPresenter() {
        model = new OrderApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (OrderView) view;
    }

    public void submitOrder(SubmitOrderInfo info) {
        // The SubmitOrderInfo is forwarded as given, and the SubmitResult reaches the view
        // unchanged.
        addSubscription(model.submitOrder(new ApiSubscriber<SubmitResult>() {
            @Override
            public void onNext(SubmitResult submitResult) {
                handleSubmitResult(submitResult);
            }

            public void handleSubmitResult(SubmitResult result) {
                view.onSubmitSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSubmitError(e);
            }
        }, info));
    }

    /**
     * 获得整个订单信息汇总
     */
    public void fetchOrder(List<OrderBean> orderGoods, String customerId, String couponId, String addressId,
                           String deliveryId, String shipPhone, String scoreUsed, String invoiceId) {
        // When Utils.isListEmpty reports the goods list empty, the call returns with no request
        // and no view callback.
        if (Utils.isListEmpty(orderGoods)) {
            return;
        }
        // All eight arguments go to queryOrderGoods unchanged and in this order.
        addSubscription(model.queryOrderGoods(new ApiSubscriber<OrderInfo>() {

            @Override
            public void onNext(OrderInfo orderInfo) {
                handleOrderInfo(orderInfo);
            }

            public void handleOrderInfo(OrderInfo orderInfo) {
                view.onFetchOrderSuccess(orderInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onFetchOrderError(e);
            }
        }, orderGoods, customerId, couponId, addressId, deliveryId, shipPhone, scoreUsed, invoiceId));
    }

    public void checkNoPayOrder(String orderId) {
        addSubscription(model.orderNoPayCallback(new ApiSubscriber<Map>() {

            @Override
            public void onNext(Map o) {
                // The response map is ignored, so any emitted value counts as success.
                view.onNoPayOrderSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error before the view receives the throwable.
                super.onError(e);
                view.onNoPayOrderError(e);
            }
        }, orderId));
    }

}
