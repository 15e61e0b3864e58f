/*
 * Contract for the two forgotten-pay-password steps: request an SMS code, then check that code.
 * Here, unlike the other Biz interfaces, the subscriber comes last.
 */
package com.ixrabex.shop.myspace.model.api;

import rx.Subscriber;
import rx.Subscription;

public interface ForgetPwdBiz {
    Subscription forgetPayPassword(String accountsId,Subscriber subscriber);
    
    Subscription convertCheckCode(String accountsId,String smsCode,Subscriber subscriber);
}
