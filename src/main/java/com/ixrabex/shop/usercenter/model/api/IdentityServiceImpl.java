/*
 * Checks the user's identity with a mobile number and SMS code on personal/valiIdentity.
 * loadUserRecord builds the body in a helper and posts it to an untyped subscriber, and no state
 * is kept.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

public class IdentityServiceImpl implements UserInfoBiz{
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public rx.Subscription loadUserRecord(rx.Subscriber subscriber, String mobile, String mobileCode) {
        // Posts with connectTimeout 60000. The result type is left to the caller's subscriber.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/personal/valiIdentity")
                .connectTimeout(60000)
                .addHeader("req", buildValidateIdentityRequest(mobile, mobileCode))
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    /**
     * Sends serialNumber, mobile and mobileCode alongside the session id. Both arguments are
     * forwarded unchanged.
     */
    private String buildValidateIdentityRequest(String mobile , String mobileCode) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("personal")
                .setType("valiIdentity")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobile", mobile)
                .putData("mobileCode", mobileCode).build().toString();
    }
}
