/*
 * Holds a payment-password check result; only the exact string "1" counts as correct.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

/**
 * 校验用户输入的支付密码的结果
 */
public class CheckPwdResultBean implements Serializable {
    // 1表示正确
    public String ifPass;

    public boolean isPwdCorrect() {
        return "1".equals(ifPass);
    }
}
