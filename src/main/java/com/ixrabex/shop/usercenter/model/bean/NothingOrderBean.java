/*
 * Carries only a row type, set by the caller, for rows of the list shown when there are no orders.
 */
package com.ixrabex.shop.usercenter.model.bean;

/**
 * 没有订单时的列表条目：1 头部，2 推荐商品
 */
public class NothingOrderBean {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
