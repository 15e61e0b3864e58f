/*
 * Has fields but no accessors; once converted to JSON, the field names become the keys.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

/**
 * 通联预支付订单（order/allinpayApi/getUserId 的结果）：转成 JSON 原样交给 APPayAssistEx.startPay
 */
public class TonglianPrepayBean implements Serializable {

    private String merchantId;
    private String orderNo;
    private String orderAmount; // 分
    private String orderDatetime;
    private String productName;
}
