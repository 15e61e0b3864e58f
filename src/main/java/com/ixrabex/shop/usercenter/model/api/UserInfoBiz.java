package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

/**
 * Declares one call that loads a user record by phone number and verification code.
 */
public interface UserInfoBiz extends IBaseBiz {

    Subscription loadUserRecord(Subscriber subscriber, String phone, String verifyCode);
}
