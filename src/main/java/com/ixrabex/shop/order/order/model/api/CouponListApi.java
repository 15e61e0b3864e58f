/*
 * Declares fetching the coupons that apply to a list of order products; IBaseBiz adds attachBiz
 * and detachBiz, which implementations must supply.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.order.model.bean.OrderProductsBean;

import java.util.List;

public interface CouponListApi extends IBaseBiz {
	rx.Subscription queryCouponList(rx.Subscriber<List<CouponBean.PageDataBean>> observer,
	                                                    List<OrderProductsBean> orderProducts);
}
