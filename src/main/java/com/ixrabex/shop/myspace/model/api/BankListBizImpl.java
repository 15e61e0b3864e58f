/*
 * Posts a single bankList request under the usedAccountsApi schema. It has no data fields, only
 * the session id, and its lifecycle hooks do nothing.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class BankListBizImpl implements BankListBiz {
    
    @Override
    public void attachBiz() {
    
    }
    
    @Override
    public void detachBiz() {
    
    }
    
    @Override
    public Subscription getBankList(Subscriber subscriber) {
        // Carries no putData entries. The server gets only the schema, the type and the session id
        // taken at call time.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("bankList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/bankList")
                .addHeader("req",reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
