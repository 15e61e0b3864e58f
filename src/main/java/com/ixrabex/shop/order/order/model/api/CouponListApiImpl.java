/*
 * Asks the act/couponApi/couponList endpoint which coupons apply to the products of an order. The
 * product list goes into the request data unchanged, under the key orderProducts. The subscriber
 * receives a list of CouponBean.PageDataBean.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.order.model.bean.OrderProductsBean;

import java.util.List;

public class CouponListApiImpl implements CouponListApi {
	/**
	 * attachBiz and detachBiz are both empty, so this object has nothing to set up or release.
	 */
	@Override
	public void attachBiz() {

	}

	@Override
	public void detachBiz() {

	}

	@Override
	public rx.Subscription queryCouponList(rx.Subscriber<List<CouponBean.PageDataBean>> observer, List<OrderProductsBean> orderProducts) {
		String reqParams = new RequestParams.Builder(AppContext.getContext())
				.setSchema("couponApi")
				.setType("couponList")
				.setJsessionId(
						PublicDataUtils.getInstance(AppContext.getContext())
								.getJsessionId())
				.putData("orderProducts", orderProducts)
				.build()
				.toString();

		// No connectTimeout is set here, so the builder's own default applies.
		return new ApiClient.Builder(AppContext.getContext())
				.baseUrl2("https://api.shop.example/")
				.apiPath("act/couponApi/couponList")
				.addHeader("req", reqParams)
				.enableLogging(false)
				.build2()
				.post(observer);
	}
}
