/*
 * Result of changing one item's quantity: the cart id plus a count and a final count.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：更新商品数量的net bean
 */

public class UpdateNumSuccessBean {

    public String cartId;
    public int count;
    public int finalCount;
}
