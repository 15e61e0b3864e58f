/*
 * Result of submitting the bank card verification code; the card fields count only when code is 0,
 * and accountsId is read directly as a public field.
 */
package com.ixrabex.shop.myspace.model.bean;

/**
 * 提交银行卡验证（验证码）的结果：code 不为 0 时 msg 为原因；成功时为新卡，setPwd 表示已设置过支付密码
 */
public class SubmitVerifyResultBean {

    private int code;
    private String msg;
    private boolean setPwd;
    public String accountsId;
    private String bankName;
    private String payCard;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSetPwd() {
        return setPwd;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPayCard() {
        return payCard;
    }
}
