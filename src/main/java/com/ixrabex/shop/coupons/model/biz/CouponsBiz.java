package com.ixrabex.shop.coupons.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;

import java.util.List;

import rx.l;
import rx.m;

public interface CouponsBiz extends IBaseBiz{



    m queryAllCoupons(l<List<CouponsBean>> subscriber,CouponsRequestParams params);

    m receiveCoupon(l<List<CouponsBean>> subscriber, String couponId);

    m queryCouponsByProduct(l<List<CouponsBean>> subscriber,CouponsRequestParams params);
}
