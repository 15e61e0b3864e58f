/*
 * Holds a payment split for one order: the third-party amount, the wallet amount, and isWallet set
 * to USE_WALLET ("1") or NOT_USE_WALLET ("0").
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

public class PayBean implements Serializable {

    public String orderId;
    public String thirdPayPrice;
    public String walletPrice;

    public static final String USE_WALLET = "1";
    public static final String NOT_USE_WALLET = "0";
    public String isWallet; //  0：未勾选使用钱包  1：勾选使用钱包

    public PayBean(String orderId, String thirdPayPrice, String walletPrice, String isWallet) {
        this.orderId = orderId;
        this.thirdPayPrice = thirdPayPrice;
        this.walletPrice = walletPrice;
        this.isWallet = isWallet;
    }
}
