/*
 * Carries the masked mobile number that the forgot-password code was sent to.
 */
package com.ixrabex.shop.myspace.model.bean;

import java.io.Serializable;

/**
 * 忘记支付密码时发送验证码的结果：验证码发往的手机号（已打码）
 */
public class ForgetPwdSendCodeResult implements Serializable {

    public String mobile;
}
