/*
 * Implements the add-card flow as two usedAccountsApi requests. sendVerificationCode is signed and
 * carries only the phone number. usedAccountsInsert carries the holder name, id card, card number,
 * phone, SMS code and bank name. Both take the session id at call time and post through ApiClient
 * with the JSON in the "req" header.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class VerifyCodeBizImpl implements VerifyCodeBiz {
    
    /**
     * The empty hooks mean that instances keep no state.
     */
    @Override
    public void attachBiz() {
    
    }
    
    @Override
    public void detachBiz() {
    
    }
    
    @Override
    public Subscription sendVerifyCode(Subscriber subscriber, String cardMobile) {
        // Only this request sets the sign key, read fresh from PublicDataUtils. The insert request
        // below is unsigned.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("sendVerificationCode")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .setSignKey(PublicDataUtils.getInstance(AppContext.getContext()).getSignToken())
                .putData("cardMobile", cardMobile)
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/sendVerificationCode")
                .addHeader("req", reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
    
    @Override
    public Subscription submitVerifyInfo(Subscriber subscriber, String username, String idCard, String payCard, String cardMobile, String smsCode, String bankName) {
        // Each argument is written under a JSON key of the same name. Swapping two arguments of
        // the same type, such as payCard and cardMobile, still compiles, but it sends the wrong
        // values.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("usedAccountsInsert")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("username", username)
                .putData("idCard", idCard)
                .putData("payCard", payCard)
                .putData("cardMobile", cardMobile)
                .putData("smsCode", smsCode)
                .putData("bankName", bankName)
                .build().toString();
        // The request path mirrors the schema and type set above, so a change to one means
        // changing the other too.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/usedAccountsInsert")
                .addHeader("req", reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
