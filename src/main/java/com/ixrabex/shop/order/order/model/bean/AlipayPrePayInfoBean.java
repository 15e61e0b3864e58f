/*
 * Carries one server-issued order string, which callers can read only through getParam.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

/**
 * 支付宝预支付订单（order/ali/aliPay 的结果）：param 为交给 PayTask.payV2 的订单信息
 */
public class AlipayPrePayInfoBean implements Serializable {

    private String param;

    public String getParam() {
        return param;
    }
}
