/*
 * Contract for the coupon network calls: list a shop's coupons, list coupons for one product, and
 * claim a coupon by id. Each call takes an RxJava Subscriber that receives a coupon list and
 * returns a Subscription the caller can cancel.
 */
package com.ixrabex.shop.coupons.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public interface CouponsBiz extends IBaseBiz{



    Subscription queryAllCoupons(Subscriber<List<CouponsBean>> subscriber,CouponsRequestParams params);

    Subscription receiveCoupon(Subscriber<List<CouponsBean>> subscriber, String couponId);

    Subscription queryCouponsByProduct(Subscriber<List<CouponsBean>> subscriber,CouponsRequestParams params);
}
