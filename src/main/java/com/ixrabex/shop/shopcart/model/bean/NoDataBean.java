/*
 * Placeholder row with no data, typed NO_DATA by its constructor.
 */
package com.ixrabex.shop.shopcart.model.bean;

/**
 * 内容摘要：没有数据bean
 */

public class NoDataBean extends BaseShopCartBean {

    public NoDataBean() {
        type = NO_DATA;
    }

}
