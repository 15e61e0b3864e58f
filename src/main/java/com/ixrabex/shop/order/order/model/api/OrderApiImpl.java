/*
 * Sends the checkout requests for an order. newOrderParams starts every request with schema order
 * and the given type. Each method then adds the session id and its data, serializes the params
 * into the req header and calls the order/order path that ends in that type. queryOrderGoods
 * prices the selected goods, submitOrder saves the order built from a SubmitOrderInfo, and
 * orderNoPayCallback sends a single order id.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.OrderBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitOrderInfo;
import com.ixrabex.shop.order.order.model.bean.SubmitResult;

import java.util.List;

public class OrderApiImpl implements OrderApi {
	@Override
	public rx.Subscription submitOrder(rx.Subscriber<SubmitResult> observer, SubmitOrderInfo orderInfo) {
		// Every field of orderInfo is copied one at a time under a snake_case key, so a field
		// added to SubmitOrderInfo is not sent until a matching putData line is added here.
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newOrderParams("save");
		// The repeat_code entry at the end of the chain falls back to the session id followed by
		// System.currentTimeMillis() when orderInfo.repeat_code is null. For example, session abc
		// at 123456 ms gives abc123456.
		paramsBuilder.putData("repeat_code", orderInfo.repeat_code)
				.putData("invoice", orderInfo.invoice)
				.putData("invoice_id", orderInfo.invoice_id)
				.putData("invoice_type", orderInfo.invoice_type)
				.putData("shipping_time_option", orderInfo.shipping_time_option)//选择送货时间
				.putData("price_shipping", orderInfo.price_shipping)
				.putData("freight_str", orderInfo.freight_str)
				.putData("product_amount", orderInfo.product_amount)
				.putData("price_all", orderInfo.price_all)//总的商品价格
				.putData("receive_id", orderInfo.receive_id)
				.putData("receive_area_code", orderInfo.receive_area_code)
				.putData("receive_area", orderInfo.receive_area)
				.putData("receive_address", orderInfo.receive_address)
				.putData("receive_mobile", orderInfo.receive_mobile)
				.putData("goods_msg", orderInfo.goods_msg)
				.putData("receive_name", orderInfo.receive_name)
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putData("coupon_id", orderInfo.coupon_id)
				.putData("shop_id", orderInfo.shopId)
				.putData("rule_type", orderInfo.ruleType)
				.putData("bearing_party", orderInfo.bearingParty)
				.putData("receive_coupon_id", orderInfo.receive_coupon_id)
				.putData("receive_coupon_type", orderInfo.receive_coupon_type)
				.putData("repeat_code", orderInfo.repeat_code != null ? orderInfo.repeat_code
						: PublicDataUtils.getInstance(AppContext.getContext())
						.getJsessionId() + System.currentTimeMillis());

		// Unlike the other calls in this file, this request is sent with get rather than post.
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/order/save")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.get(observer);
	}

	@Override
	public rx.Subscription queryOrderGoods(rx.Subscriber<OrderInfo> observer, List<OrderBean> orders, String areaIds, String coupon, String receiveCoupon,
	                                    String receiveCouponType, String bearingParty, String shopId, String rulesType) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		// The type goods matches the last segment of the order/order/goods path.
		RequestParams.Builder paramsBuilder = newOrderParams("goods");
		// Gson turns the orders list into one JSON string under the key array, so an empty list is
		// sent as [] and a null list as null. The remaining string arguments are stored unchanged
		// under snake_case keys.
		paramsBuilder.putData("array", new Gson().toJson(orders))
				.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("area_id", areaIds)
				.putData("coupon_id", coupon)
				.putData("bearing_party", bearingParty)
				.putData("receive_coupon_id", receiveCoupon)
				.putData("receive_coupon_type", receiveCouponType)
				.putData("shop_id", shopId)
				.putData("rule_type", rulesType);

		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/order/goods")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription orderNoPayCallback(rx.Subscriber observer, String orderId) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());

		// The type noPayOrderCallBack repeats the last path segment with the same spelling.
		RequestParams.Builder paramsBuilder = newOrderParams("noPayOrderCallBack");
		// orderId is the only data field besides the session id.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId()).putData("orderId", orderId);

		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/order/noPayOrderCallBack")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);

	}

	/**
	 * Returns a new builder on each call, so requests never share data. Each caller is left to set
	 * the session id.
	 */
	private RequestParams.Builder newOrderParams(String type) {
		return new RequestParams.Builder(AppContext.getContext())
				.setSchema("order")
				.setType(type);
	}
}
