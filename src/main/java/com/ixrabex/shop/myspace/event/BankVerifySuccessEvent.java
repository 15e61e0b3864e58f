package com.ixrabex.shop.myspace.event;

/**
 * 银行卡验证成功（实名认证页收到后关闭）
 */
public class BankVerifySuccessEvent {
}
