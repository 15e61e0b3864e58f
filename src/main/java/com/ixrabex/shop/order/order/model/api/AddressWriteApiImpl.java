/*
 * Creates and edits delivery addresses by sending the fields of an AddressBean. The two methods
 * differ only in the request type and the path, add versus edit. putDataFromObject copies the bean
 * into the request data, and the built params travel in the req header together with the session
 * id.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.AddressBean;

public class AddressWriteApiImpl implements AddressWriteApi {
	@Override
	public rx.Subscription addAddress(rx.Subscriber observer, AddressBean bean) {
		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("address")
				.setType("add")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putDataFromObject(bean)
				.build()
				.toString();
		// connectTimeout is given 60 * 1000 = 60000, and enableLogging(false) turns the client's
		// logging off for this request.
		return new ApiClient.Builder(AppContext.getContext())
				.baseUrl2("https://api.shop.example/")
				.addHeader("req", reqParams)
				.apiPath("order/address/add")
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	/**
	 * Builds the same request as addAddress, except for type edit and the path order/address/edit.
	 */
	@Override
	public rx.Subscription editAddress(rx.Subscriber observer, AddressBean bean) {
		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("address")
				.setType("edit")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putDataFromObject(bean)
				.build()
				.toString();
		return new ApiClient.Builder(AppContext.getContext())
				.baseUrl2("https://api.shop.example/")
				.addHeader("req", reqParams)
				.apiPath("order/address/edit")
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}
}
