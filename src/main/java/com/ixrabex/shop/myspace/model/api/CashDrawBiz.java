/*
 * Contract for submitting a withdrawal. It does not extend IBaseBiz, so it has no attach or detach
 * hooks.
 */
package com.ixrabex.shop.myspace.model.api;

import rx.Subscriber;
import rx.Subscription;

public interface CashDrawBiz {
    Subscription submitCashDraw(Subscriber subscriber, String payPwd, String accountsId, String payValue);
}
