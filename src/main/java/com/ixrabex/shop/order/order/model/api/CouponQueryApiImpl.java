/*
 * Queries the member's coupons. It packs the filter and paging arguments and the current session
 * id into a request descriptor, serializes it to a string and sends it as the "req" header of a
 * POST, delivering results to the caller's RxJava subscriber. attachBiz and detachBiz do nothing.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.CouponBean;

public class CouponQueryApiImpl implements CouponQueryApi {
	@Override
	public void attachBiz() {

	}

	@Override
	public void detachBiz() {

	}

	@Override
	public rx.Subscription queryMemberCoupons(rx.Subscriber<CouponBean> observer, String useFlag, String first, String size) {
		// The session id is read on each call, so every query carries whatever session is current.
		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("memberCouponApi")
				.setType("queryMemberCoupon")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putData("useFlag", useFlag)
				.putData("first", first)
				.putData("size", size)
				.build()
				.toString();


		// The Subscription from post is returned so the caller can cancel the request.
		return new ApiClient.Builder(AppContext.getContext())
				.baseUrl2("https://api.shop.example/")
				.apiPath("act/memberCouponApi/queryMemberCoupon")
				.addHeader("req", reqParams)
				.enableLogging(false)
				.build2()
				.post(observer);
	}
}
