/*
 * Declares the checkout calls. They price the chosen goods with area, coupon and shop options,
 * submit the order, and send an order id to the no-pay callback.
 */
package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.OrderBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitOrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;

import java.util.List;

public interface OrderApi {
	rx.Subscription queryOrderGoods(rx.Subscriber<OrderInfo> observer, List<OrderBean> orders,
	                             String areaIds, String coupon, String receiveCoupon, String receiveCouponType, String bearingParty, String shopId, String
			                             rulesType);

	rx.Subscription submitOrder(rx.Subscriber<SubmitResult> observer, SubmitOrderInfo orderInfo);

	rx.Subscription orderNoPayCallback(rx.Subscriber observer, String orderId);

}
