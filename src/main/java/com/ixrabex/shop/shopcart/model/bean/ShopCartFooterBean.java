/*
 * Footer row with no data, typed FOOTER by its constructor.
 */
package com.ixrabex.shop.shopcart.model.bean;

public class ShopCartFooterBean extends BaseShopCartBean {

    public ShopCartFooterBean() {
        type = BaseShopCartBean.FOOTER;
    }

}
