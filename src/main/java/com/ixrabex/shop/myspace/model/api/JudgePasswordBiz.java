/*
 * Contract for sending a pay password to the judgePassword endpoint.
 */
package com.ixrabex.shop.myspace.model.api;

import rx.Subscriber;
import rx.Subscription;

public interface JudgePasswordBiz {
    
    Subscription judgePassword(Subscriber subscriber, String typeInt);
    
    
}
