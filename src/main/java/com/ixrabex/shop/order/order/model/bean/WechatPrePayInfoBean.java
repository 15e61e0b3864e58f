/*
 * Read-only carrier for the four unified-order values. Its getters keep the server's
 * underscore-style names, and the timestamp stays a string.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

/**
 * 微信预支付订单（order/weixin/unifyAnOrder 的结果），填入微信的 PayReq
 */
public class WechatPrePayInfoBean implements Serializable {

    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
