/*
 * Holds one promotion's identity and display text as a cart list row. The constructor tags it ACT
 * so the list can treat it as an activity row, and storeBean stays null until a store is linked.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：单个活动的bean
 */

public class ActChildBean extends BaseShopCartBean {

    public String activityId;
    public String activityName;
    public String activityJumpText;
    public String activityType;
    public String activityText;
    public String isFull;
    public String productId;
    public String shopId;

    public StoreBean storeBean = null;

    public ActChildBean() {
        type = BaseShopCartBean.ACT;
    }

}
