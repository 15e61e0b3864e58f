/*
 * A large divider row with no data, typed LINE_LARGE by its constructor.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：大横线
 */

public class LargeLineBean extends BaseShopCartBean {

    public LargeLineBean() {
        type = LINE_LARGE;
    }

}
