/*
 * Recommendation title row with no data, typed SHOP_RECOMMEND_TITLE.
 */
package com.ixrabex.shop.shopcart.model.bean;

public class ShopRecommendTitleBean extends BaseShopCartBean {

    public ShopRecommendTitleBean() {
        type = SHOP_RECOMMEND_TITLE;
    }

}
