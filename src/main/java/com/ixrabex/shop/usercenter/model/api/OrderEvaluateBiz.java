/*
 * Contract for rating an order. One call fetches the rating sheet, which lists the products still
 * to be reviewed and whether the shop was already rated. The other submits the shop rating for
 * packaging and delivery. Both report through a Subscriber and return a cancellable Subscription.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.OrderRatingSheetBean;

import rx.Subscriber;
import rx.Subscription;

public interface OrderEvaluateBiz extends IBaseBiz {

    // 订单的评价单：待评价的商品、店铺是否已评价
    Subscription getOrderRatingSheet(Subscriber<OrderRatingSheetBean> subscriber, String orderId);

    // 店铺评价（商品包装、物流服务）
    Subscription submitOrderRating(Subscriber subscriber, String isAnonymous, String packing, String logisticsService, String packingRemark, String logisticsServiceRemark, String purchaseDate, String evaluateType, String shopId, String orderId);
}
