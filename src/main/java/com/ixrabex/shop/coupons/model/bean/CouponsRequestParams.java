/*
 * Options for coupon queries: type picks shop-wide (STORE) or per-product (GOODS) loading, and
 * every id defaults to an empty string.
 */
package com.ixrabex.shop.coupons.model.bean;

public class CouponsRequestParams {

    public static final int STORE = 0;
    public static final int GOODS = 1;

    public int type = STORE;
    public String shopId = "";
    public String productId = "";
    public String categoryId = "";
    public String brandId = "";
}
