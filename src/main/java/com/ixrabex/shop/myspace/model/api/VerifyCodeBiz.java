/*
 * Contract for adding a bank card: send an SMS code to the card's phone, then submit the holder
 * and card details with that code.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface VerifyCodeBiz extends IBaseBiz {
    
    Subscription sendVerifyCode(Subscriber subscriber, String cardMobile);
    
    /**
     * All six values are plain Strings. Order matters because the implementation maps each one by
     * position to a JSON key.
     */
    Subscription submitVerifyInfo(Subscriber subscriber,
                                  String username,
                                  String idCard,
                                  String payCard,
                                  String cardMobile,
                                  String smsCode,
                                  String bankName);
    
}
