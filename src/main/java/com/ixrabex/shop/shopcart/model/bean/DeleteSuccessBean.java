/*
 * Result of deleting cart items, holding only a count.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：删除商品成功之后的bean
 */

public class DeleteSuccessBean {

    public int count;

}
