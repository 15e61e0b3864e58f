package com.ixrabex.shop.coupons.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.coupons.model.bean.CouponParamBean;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;

import rx.l;
import rx.m;

public interface GoodsCouponBiz extends IBaseBiz {

    m queryCouponProducts(l<CouponsForGoodsBean> subscriber, CouponParamBean couponParamBean,
                                            String pageNo, String pageSize);

    m addToCart(l subscriber, String productId,String activityIds);

}
