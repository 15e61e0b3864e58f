/*
 * Two-field response with public fields and no logic.
 */
package com.ixrabex.shop.shopdetails.model.bean;

/**
 * 内容摘要：加入购物车成功返回的数据
 */

public class AddShopCartSuccessBean {

    public int count;//购物车商品数量
    public String serialNumber;//未登录时的购物车流水号
}
