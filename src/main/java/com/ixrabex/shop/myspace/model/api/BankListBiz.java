/*
 * Contract for fetching the list of banks that a card can be issued by.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface BankListBiz extends IBaseBiz {
    Subscription getBankList(Subscriber subscriber);
}
