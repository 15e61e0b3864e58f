/*
 * Declares three actions on a single order: fetch its detail, cancel it with a reason, and confirm
 * its delivery. Detail and cancel use typed Subscribers. Confirm uses a raw one.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;

import rx.Subscriber;
import rx.Subscription;

public interface OrderOperationBiz extends IBaseBiz {

    Subscription getOrderDetail(Subscriber<OrderDetialsBean> subscriber, String orderId);

    Subscription cancelOrder(Subscriber<RemoveOrderBean> subscriber,String orderId, String cancelReason);

    /**
     * The Subscriber has no type argument, so the caller's Subscriber fixes the result type.
     */
    Subscription confirmDelivery(Subscriber subscriber, String orderId);

}
