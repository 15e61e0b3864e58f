/*
 * Handles two mobile-number calls. loadFavoriteListPage binds a mobile number using its SMS code,
 * and loadFavoriteList validates a mobile number through the personal/valiMobileOrEmail path. Each
 * call builds its body in a private helper with the session id and serial number and posts it as
 * the "req" header. Both subscribers are untyped. No state is kept.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

public class BindServiceImpl implements FavoriteBiz{
    @Override
    public rx.Subscription loadFavoriteListPage(rx.Subscriber subscriber, String mobile, String mobileCode) {
        // Sends the bind body built from the mobile number and its SMS code to the bind/mobile
        // path.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/bind/mobile")
                .connectTimeout(60000)
                .addHeader("req", buildBindMobileRequest(mobile, mobileCode))
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public rx.Subscription loadFavoriteList(rx.Subscriber subscriber, String mobile) {
        // Sends only the mobile number for validation, with no code.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/personal/valiMobileOrEmail")
                .connectTimeout(60000)
                .addHeader("req", buildValidateMobileRequest(mobile))
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    private String buildBindMobileRequest(String mobile, String mobileCode) {
        // Always sends data type "1"; callers have no parameter to choose another value.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("bind")
                .setType("mobile")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobile", mobile)
                .putData("mobileCode", mobileCode)
                .putData("type", "1").build().toString();
    }

    private String buildValidateMobileRequest(String mobile) {
        // Uses the personal schema even though its caller lives in a bind-related class, and its
        // data is just serialNumber and mobile.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("personal")
                .setType("valiMobileOrEmail")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobile", mobile).build().toString();
    }
}
