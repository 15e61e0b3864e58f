/*
 * Requests the personal space detail from the accountsApi inviteQRCode endpoint and passes the
 * parsed result to the given subscriber. Both lifecycle hooks are empty.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class MySpaceDetailBizImpl implements MySpaceDetailBiz {
    
    @Override
    public void attachBiz() {
    
    }
    
    @Override
    public void detachBiz() {
    
    }
    
    @Override
    public Subscription getMySpaceDetail(Subscriber subscriber) {
        // size is a fixed string "10" on every call, and no caller can change it.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("accountsApi")
                .setType("inviteQRCode")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("size", "10")
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/accountsApi/inviteQRCode")
                .addHeader("req",reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
