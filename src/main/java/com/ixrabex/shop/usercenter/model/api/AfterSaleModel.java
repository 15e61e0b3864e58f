/*
 * Contract for the after-sale flow. One call loads the order item shown on the apply page, one
 * gets the refund amount for a chosen reason, and the last two submit an application. A first
 * application names the order item, while a second one names the existing service record instead.
 * Every call delivers its result to the given Subscriber and returns a Subscription the caller can
 * cancel.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterRefundBean;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSaleBaen;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;

import rx.Subscriber;
import rx.Subscription;

public interface AfterSaleModel extends IBaseBiz {

    // 申请售后页的订单商品信息
    Subscription queryAfterSaleInfo(Subscriber<ApplyForAfterSaleBaen> subscriber, String orderItemId, String serviceId);

    // 按原因算退款金额
    Subscription queryRefundPrice(Subscriber<ApplyForAfterRefundBean> subscriber, String orderItemId, String reason);

    // 申请售后
    Subscription submitAfterSale(Subscriber<ApplyForAfterSuccessBean> subscriber, String saleType, String reason, String desc, String contact, String photos, String mobile, String orderItemId, String receiveAddress, String refundMoney);

    // 再次申请售后
    Subscription submitSecondApply(Subscriber<ApplyForAfterSuccessBean> subscriber, String saleType, String reason, String desc, String contact, String photos, String mobile, String serviceId, String receiveAddress, String refundMoney);
}
