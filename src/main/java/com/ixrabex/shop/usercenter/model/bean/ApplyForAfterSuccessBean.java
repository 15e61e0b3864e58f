package com.ixrabex.shop.usercenter.model.bean;

/**
 * 售后申请、二次申请、补充说明提交成功
 */
public class ApplyForAfterSuccessBean {
}
