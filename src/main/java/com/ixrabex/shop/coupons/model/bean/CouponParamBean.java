/*
 * Mutable holder of the coupon filter strings that is sent as the product search's "param" value.
 */
package com.ixrabex.shop.coupons.model.bean;


public class CouponParamBean {
    public String couponType;
    public String couponTypeIds;
    public String receiveCouponId;
    public String isAnd;
    public String shopIds;
}
