/*
 * Serializable holder of two string flags, set and read only through its getters and setters, and
 * passed to SetPwdView.onSetPwdSuccess.
 */
package com.ixrabex.shop.myspace.model.bean;

import java.io.Serializable;

/**
 * 重置账户支付密码后的结果
 */
public class SetPwdResultBean implements Serializable {

    private String ifHasPassword;
    private String ifNext;

    public String getIfHasPassword() {
        return ifHasPassword;
    }

    public void setIfHasPassword(String ifHasPassword) {
        this.ifHasPassword = ifHasPassword;
    }

    public String getIfNext() {
        return ifNext;
    }

    public void setIfNext(String ifNext) {
        this.ifNext = ifNext;
    }
}
