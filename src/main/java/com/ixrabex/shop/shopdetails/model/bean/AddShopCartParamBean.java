/*
 * Mutable request parameters; the defaults are one unit and no activity ids (an empty string, not
 * null).
 */
package com.ixrabex.shop.shopdetails.model.bean;

/**
 * 内容摘要：加入购物车的参数
 */

public class AddShopCartParamBean {

    public String productId;
    public int productNumber = 1;
    public String activityIds = "";
}
