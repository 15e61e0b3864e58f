/*
 * A small divider row with no data, typed LINE_SMALL by its constructor.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：小横线
 */

public class SmallLineBean extends BaseShopCartBean {

    public SmallLineBean() {
        type = LINE_SMALL;
    }

}
