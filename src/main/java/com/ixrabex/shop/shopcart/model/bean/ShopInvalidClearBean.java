/*
 * Row for clearing the invalid items, typed SHOP_INVALID_CLEAR. Its cartIdList starts empty, and
 * the row may carry a large divider.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：无效商品区域的清空
 */

public class ShopInvalidClearBean extends BaseShopCartBean {

    public String cartIdList = "";

    public LargeLineBean largeLineBean;

    public ShopInvalidClearBean() {
        type = BaseShopCartBean.SHOP_INVALID_CLEAR;
    }

}
