/*
 * Sends the payment requests for an order. newRequestParams seeds every request with a schema and
 * a type. Each method then adds the session id and its data, serializes the params into the req
 * header and posts to a path made of a prefix plus that schema and type, such as
 * order/weixin/unifyAnOrder. The three prepay calls copy a PayBean's fields into the data, and
 * Wechat and Alipay also add the device's IPv4 address. The password and balance calls use the pay
 * prefix instead of order.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.AlipayPrePayInfoBean;
import com.ixrabex.shop.order.order.model.bean.PayBean;
import com.ixrabex.shop.order.order.model.bean.TonglianPrepayBean;
import com.ixrabex.shop.order.order.model.bean.WechatPrePayInfoBean;

public class PayApiImpl implements PayApi {
	/**
	 * Returns a new builder on each call, so no request picks up another's data; each caller sets
	 * the session id itself.
	 */
	private RequestParams.Builder newRequestParams(String schema, String type) {
		return new RequestParams.Builder(AppContext.getContext())
				.setSchema(schema)
				.setType(type);
	}

	@Override
	public rx.Subscription orderCallback(rx.Subscriber observer, String orderId, String payType) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		// orderId and payType are sent as given, with no null check in this method.
		RequestParams.Builder paramsBuilder = newRequestParams("order", "callback");
		paramsBuilder.putData("orderId", orderId)
				.putData("payType", payType).setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId());
		// connectTimeout is 60 * 1000 = 60000 here and in every other method of this class.
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/order/callback")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription getWechatPrePayInfo(rx.Subscriber<WechatPrePayInfoBean> observer, PayBean bean) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("weixin", "unifyAnOrder");
		// DeviceUtils.getIpAddressV4() is read at the moment the request is built, so the ip field
		// holds the address the device has at that time.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("ip", DeviceUtils.getIpAddressV4())
				.putDataFromObject(bean);
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/weixin/unifyAnOrder")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription getAlipayPrePayInfo(rx.Subscriber<AlipayPrePayInfoBean> observer, PayBean bean) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("ali", "aliPay");
		// The data is the same as in the Wechat request; only the schema, type and path differ.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("ip", DeviceUtils.getIpAddressV4())
				.putDataFromObject(bean);
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/ali/aliPay")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription getTonglianPrepayInfo(rx.Subscriber<TonglianPrepayBean> observer, PayBean bean) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("allinpayApi", "getUserId");
		// Unlike the Wechat and Alipay requests, no ip field is added, so only the PayBean fields
		// and the session id are sent.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putDataFromObject(bean);
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/allinpayApi/getUserId")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription walletPay(rx.Subscriber observer, String orderId, String walletPrice) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("wallet", "walletPay");
		// walletPrice is sent as a string, so the caller formats the amount; there is no range or
		// sign check on it here.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("orderId", orderId)
				.putData("walletPrice", walletPrice);
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("order/wallet/walletPay")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription judgePayPwd(rx.Subscriber observer, String payPwd) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("flowRecordApi", "judgePayPwd");
		// payPwd is the only data field besides the session id.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("payPwd", payPwd);
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("pay/flowRecordApi/judgePayPwd")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	@Override
	public rx.Subscription getUserBalance(rx.Subscriber observer) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder paramsBuilder = newRequestParams("flowRecordApi", "queryAccountBalance");
		// The request carries only its schema, type and session id, with no data fields.
		paramsBuilder.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId());
		return builder
				.baseUrl2("https://api.shop.example/")
				.apiPath("pay/flowRecordApi/queryAccountBalance")
				.addHeader("req", paramsBuilder.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}
}
