/*
 * Fetches and deletes the user's delivery addresses over HTTP. Each method builds a RequestParams
 * with schema address, a type naming the action and the stored session id, turns it into a string
 * and sends it as the req header to the matching order/address path. The reply goes to the given
 * subscriber, and the returned Subscription links the request to it.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.AddressBean;

import java.util.List;

public class AddressReadApiImpl implements AddressReadApi {
	@Override
	public rx.Subscription getAddressList(rx.Subscriber<List<AddressBean>> observer) {
		ApiClient.Builder builder=new ApiClient.Builder(AppContext.getContext());

		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("address")
				.setType("get")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.build()
				.toString();

		return builder.
				baseUrl2("https://api.shop.example/")
				.addHeader("req", reqParams)
				.apiPath("order/address/get")
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);

	}

	@Override
	public rx.Subscription deleteAddress(rx.Subscriber observer, String receiveId) {
		ApiClient.Builder builder = new ApiClient.Builder(AppContext.getContext());
		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("address")
				.setType("del")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putData("receiveId", receiveId)
				.build()
				.toString();
		return builder.
				baseUrl2("https://api.shop.example/")
				.addHeader("req", reqParams)
				.apiPath("order/address/del")
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);

	}
}
