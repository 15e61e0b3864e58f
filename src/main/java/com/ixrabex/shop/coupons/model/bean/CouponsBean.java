/*
 * Plain coupon record with name, id, rule text and validity times, delivered in lists to coupon
 * query subscribers.
 */
package com.ixrabex.shop.coupons.model.bean;


public class CouponsBean {
    public String startTime;
    public String endTime;
    public String couponName;
    public String couponId;
    public String ruleContent;
}
