/*
 * Adds and fetches invoice details through two endpoints. Both methods start from
 * createInvoiceParams, attach the current session id, serialize the parameters into the "req"
 * header and post with a connect timeout of 60 * 1000 = 60000. Each returns the Subscription so
 * callers can cancel. attachBiz and detachBiz are empty.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.InvoiceBean;

public class InvoiceApiImpl implements InvoiceApi {
	@Override
	public void attachBiz() {

	}

	@Override
	public void detachBiz() {

	}

	@Override
	public rx.Subscription addInvoice(rx.Subscriber observer, String invoiceType, String companyName, String contentType, String invoiceHeadType, String email, String invoiceCode) {
		ApiClient.Builder builder=new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder builder1=createInvoiceParams();
		// Each invoice argument goes into the request data under its own key, and the arguments
		// are passed through without checks.
		builder1.putData("invoiceType", invoiceType)
				.putData("companyName", companyName)
				.putData("contentType", contentType)
				.putData("invoiceHeadType", invoiceHeadType)
				.putData("email", email)
				.putData("invoiceCode", invoiceCode)
				.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId());
		return builder.baseUrl2("https://api.shop.example/")
				.apiPath("order/invoice/add")
				.addHeader("req",builder1.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}

	/**
	 * Shared base for both calls, with schema "invoice", type "add" and a fixed device id. A new
	 * builder is made on each call, so the two requests share no parameter state.
	 */
	private RequestParams.Builder createInvoiceParams() {
		return new RequestParams.Builder(AppContext.getContext())
				.setSchema("invoice")
				.setType("add")
				.setDeviceId("131qeq1133");
	}

	@Override
	public rx.Subscription getInvoice(rx.Subscriber<InvoiceBean> observer) {
		ApiClient.Builder builder=new ApiClient.Builder(AppContext.getContext());
		RequestParams.Builder builder1=createInvoiceParams();
		// The type is set to "get" after the helper already set "add", so this call depends on the
		// later setting taking effect.
		builder1.setType("get").setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId());
		return builder.baseUrl2("https://api.shop.example/")
				.apiPath("order/invoice/get")
				.addHeader("req",builder1.build().toString())
				.connectTimeout(60 * 1000L)
				.enableLogging(false)
				.build2()
				.post(observer);
	}
}
