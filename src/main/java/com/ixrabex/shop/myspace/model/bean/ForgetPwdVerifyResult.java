/*
 * Serializable pair of code and message strings, passed to ForgetPwdView.onVerifySuccess.
 */
package com.ixrabex.shop.myspace.model.bean;

import java.io.Serializable;

public class ForgetPwdVerifyResult implements Serializable {

    public String code;
    public String msg;
}
