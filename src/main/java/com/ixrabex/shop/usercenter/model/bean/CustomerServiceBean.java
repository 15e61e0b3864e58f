/*
 * Read-only holder for a shop's name and customer-service appKey; with no setters, its fields are
 * filled only by reflective JSON parsing.
 */
package com.ixrabex.shop.usercenter.model.bean;

/**
 * 商家客服：appKey 为空表示未开通
 */
public class CustomerServiceBean {

    private String appKey;
    private String shopName;

    public String getAppKey() {
        return appKey;
    }

    public String getShopName() {
        return shopName;
    }
}
