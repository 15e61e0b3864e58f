/*
 * Read-only result of the after-sale info query. It is filled from the response and exposed only
 * through getters, and it also carries the defaults used to prefill the application's contact
 * fields.
 */
package com.ixrabex.shop.usercenter.model.bean;

/**
 * 申请售后页的订单商品信息：商品、价格、数量、店铺，订单状态（"2" 待收货、"3" 已收货），默认联系人、手机和地址
 */
public class ApplyForAfterSaleBaen {

    private String img;
    private String productName;
    private String sku;
    private String salePrice;
    private String activityPrice;
    /**
     * Quantity and prices are kept as strings as received, so a caller must parse them before
     * doing any arithmetic.
     */
    private String productNumber;
    private String totalPrice;
    private String storeName;
    private String shopId;
    /**
     * A plain int, so it is 0 when the response leaves it out.
     */
    private int directSale; //2 店铺自己的客服
    /**
     * Order status string; the class comment above lists its meanings.
     */
    private String flowStatus;
    private String contact;
    private String mobile;
    private String receiveAddress;

    public String getImg() {
        return img;
    }

    public String getProductName() {
        return productName;
    }

    public String getSku() {
        return sku;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getShopId() {
        return shopId;
    }

    public int getDirectSale() {
        return directSale;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }
}
