/*
 * Recommendation row that shows two products side by side, left and right, typed SHOP_RECOMMEND.
 */
package com.ixrabex.shop.shopcart.model.bean;

public class RecommendBean extends BaseShopCartBean {

    public RecommendShopChildBean leftShop;
    public RecommendShopChildBean rightShop;

    public RecommendBean() {
        type = BaseShopCartBean.SHOP_RECOMMEND;
    }

}
