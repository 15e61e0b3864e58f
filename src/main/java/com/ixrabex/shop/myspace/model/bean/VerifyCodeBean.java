/*
 * Result of sending the card's verification SMS; a non-zero code means failure with a reason.
 */
package com.ixrabex.shop.myspace.model.bean;

/**
 * 发送银行卡预留手机验证码的结果：code 不为 0 时 msg 为原因
 */
public class VerifyCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
