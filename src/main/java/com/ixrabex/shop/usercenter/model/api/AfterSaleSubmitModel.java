/*
 * Contract for submitting a product review with photos for one item of an order. The Subscriber is
 * raw, so no result type is fixed, and the returned Subscription lets the caller cancel the
 * request.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface AfterSaleSubmitModel extends IBaseBiz {

    // 商品评价晒单
    Subscription submitAfterSale(Subscriber subscriber, String orderId, String backOrderId, String productId, String productLable, String sku, String reserved, String quality, String pictureUrl, String evaluateDesc, String purchaseDate, String shopId);
}
