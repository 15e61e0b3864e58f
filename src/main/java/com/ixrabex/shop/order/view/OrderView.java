/*
 * Callbacks for the submit-order page: order preview, submission and a no-payment path. It extends
 * AddressView rather than IBaseView directly, so the page also receives address results.
 */
package com.ixrabex.shop.order.view;

import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;

/**
 * 提交订单（SubmitOrderPresenter 的回调）；提交订单页同时读取收货地址
 */
public interface OrderView extends AddressView {

    void onFetchOrderSuccess(OrderInfo orderInfo);

    void onFetchOrderError(Throwable e);

    void onSubmitSuccess(SubmitResult result);

    void onSubmitError(Throwable e);

    void onNoPayOrderSuccess();

    void onNoPayOrderError(Throwable e);
}
