/*
 * Builds and posts the saved-card list and delete requests. For each call, the RequestParams
 * builder produces a JSON string from a schema, a type and the current session id, plus any data.
 * ApiClient then sends that string as the "req" header to a path made of schema and type. The
 * Subscription that post returns goes back to the caller, who owns unsubscribing from it.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class BankCardBizImpl implements BankCardBiz {
    
    /**
     * attachBiz and detachBiz are empty, so this class holds no state between calls and needs no
     * lifecycle order.
     */
    @Override
    public void attachBiz() {
    
    }
    
    @Override
    public void detachBiz() {
    
    }
    
    @Override
    public Subscription getCardList(Subscriber subscriber) {
        // The session id is read from PublicDataUtils on every call, so a session renewed after
        // login is picked up by the next request without rebuilding this object.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("usedAccountslist")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .build().toString();
        // The payload travels in the "req" header, not the body. The connect timeout is 60 * 1000L
        // = 60000, and logging is off.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/usedAccountslist")
                .addHeader("req",reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
    
    @Override
    public Subscription deleteCard(Subscriber subscriber, String accountsId) {
        // Same envelope as the list call, with type usedAccountsDelete and the accountsId passed
        // through unchecked, so null or empty ids still reach the server.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("usedAccountsDelete")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("accountsId",accountsId)
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/usedAccountsDelete")
                .addHeader("req",reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
