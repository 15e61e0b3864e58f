/*
 * Declares one call that sends a reason, an amount, an image string and an order id, reporting
 * through a raw Subscriber.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface RefundSubmitBiz extends IBaseBiz {

    Subscription updatePersonalInfo(Subscriber subscriber, String reason,String money, String image,String orderId);
}
