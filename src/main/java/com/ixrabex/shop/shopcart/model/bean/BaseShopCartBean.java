/*
 * Base of every cart list row. The type field holds one of the constants below and is set by each
 * subclass constructor, while check marks the row as selected.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：购物车多种item对象
 */

public class BaseShopCartBean {

    public static final int STORE = 0;
    public static final int ACT = 1;
    public static final int SHOP_VALID = 2;
    public static final int SHOP_INVALID = 3;
    public static final int SHOP_RECOMMEND = 4;
    public static final int SHOP_INVALID_CLEAR = 5;
    public static final int SHOP_RECOMMEND_TITLE = 6;
    public static final int LINE_SMALL = 7;
    public static final int LINE_LARGE = 8;
    public static final int FOOTER = 9;
    public static final int NO_DATA = 10;


    /**
     * Defaults to 0, the STORE value, for any subclass whose constructor leaves it unset.
     */
    public int type = 0;
    public boolean check = false;
}
