/*
 * One store in the cart list, typed STORE. It holds the seller and shop identity, a merchant type
 * defaulting to 2, a coupon flag defaulting to 0, and its products grouped by activity.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：多个商店的bean
 */

public class StoreBean extends BaseShopCartBean {

    public String sellerId;
    public String shopId;
    public String shopUrl;
    public String storeName;
    public int merchantType = 2;
    public int hasCoupon = 0;

    /**有活动的商品*/
    public List<ActBean> activities;

    /**
     * Optional divider rows attached to this store, null until set.
     */
    public LargeLineBean largeLineBean;
    public SmallLineBean smallLineBean;

    public StoreBean() {
        type = BaseShopCartBean.STORE;
    }

}
