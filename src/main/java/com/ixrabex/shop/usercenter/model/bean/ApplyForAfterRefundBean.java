/*
 * Result of the refund query: the refund amount as the server's price string.
 */
package com.ixrabex.shop.usercenter.model.bean;

/**
 * 按售后原因算出的退款金额
 */
public class ApplyForAfterRefundBean {

    private String price;

    public String getPrice() {
        return price;
    }
}
