/*
 * Base of every shop list row; type marks it as a tag row or a product row.
 */
package com.ixrabex.shop.shoplist.model.bean;

public class BaseShopListBean {

    public static final int TAG = 0;
    public static final int SHOP_LIST = 1;

    public int type = SHOP_LIST;
}
