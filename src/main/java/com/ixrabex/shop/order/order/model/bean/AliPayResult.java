/*
 * Wraps the raw map from PayTask.payV2 and keeps only its status and memo entries. Callers compare
 * the status, and toString joins both values into one line.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的支付结果：resultStatus 为 "9000" 时支付宝支付成功
 */
public class AliPayResult {

    private String resultStatus;
    private String memo;

    /**
     * A null map leaves both fields null, so getResultStatus then returns null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "}";
    }
}
