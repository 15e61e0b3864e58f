package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.OrderBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitOrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;

import java.util.List;

public interface OrderApi {
	rx.m queryOrderGoods(rx.l<OrderInfo> observer, List<OrderBean> orders,
	                             String areaIds, String coupon, String receiveCoupon, String receiveCouponType, String bearingParty, String shopId, String
			                             rulesType);

	rx.m submitOrder(rx.l<SubmitResult> observer, SubmitOrderInfo orderInfo);

	rx.m orderNoPayCallback(rx.l observer, String orderId);

}
