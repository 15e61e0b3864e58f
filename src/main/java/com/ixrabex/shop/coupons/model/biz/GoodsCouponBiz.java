package com.ixrabex.shop.coupons.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.coupons.model.bean.CouponParamBean;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * Contract for the coupon product screen's network work: page through the products a coupon
 * covers, and add a product to the cart. Both return a Subscription tied to the given subscriber.
 */
public interface GoodsCouponBiz extends IBaseBiz {

    Subscription queryCouponProducts(Subscriber<CouponsForGoodsBean> subscriber, CouponParamBean couponParamBean,
                                            String pageNo, String pageSize);

    /**
     * Claim request; success or failure reaches the subscriber, which also gets the response list
     * typed as coupons.
     */
    Subscription addToCart(Subscriber subscriber, String productId,String activityIds);

}
