/*
 * Base row of the submit-order list; itemType serves as the view type and decides the cast.
 */
package com.ixrabex.shop.order.order.model.bean;

/**
 * 提交订单列表的一项：-1 收货地址，0 店铺，1 商品，-2 底部（优惠券、配送时间、发票、金额）
 */
public class OrderBaseBean {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
