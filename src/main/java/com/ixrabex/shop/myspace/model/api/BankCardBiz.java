/*
 * Contract for the saved bank card calls: list the cards, or delete one by accountsId.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface BankCardBiz extends IBaseBiz {
    
    Subscription getCardList(Subscriber subscriber);
    
    Subscription deleteCard(Subscriber subscriber,String accountsId);
    
}
