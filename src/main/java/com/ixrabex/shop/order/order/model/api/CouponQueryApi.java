/*
 * Declares a query of the member's coupons, filtered by useFlag and paged by first and size.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.order.order.model.bean.CouponBean;

public interface CouponQueryApi extends IBaseBiz {
	rx.Subscription queryMemberCoupons(rx.Subscriber<CouponBean> observer, String useFlag, String first, String size);
}
