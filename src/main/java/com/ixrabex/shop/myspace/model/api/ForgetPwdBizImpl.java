/*
 * Runs the forgotten-pay-password flow as two requests under usedAccountsApi. The first,
 * forgetPayPassword, asks the server to send a code and is also signed with the sign token. The
 * second, convertCheckCode, submits the received smsCode. Both switch to the ifPayOrder variant
 * when no account id is given. Each call builds a fresh RequestParams builder, so the conditional
 * field never carries over between calls.
 */
package com.ixrabex.shop.myspace.model.api;

import android.text.TextUtils;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class ForgetPwdBizImpl implements ForgetPwdBiz {
    
    @Override
    public Subscription forgetPayPassword(String accountsId, Subscriber subscriber) {
        // A builder is kept in a variable, not built inline, because a field may be appended
        // conditionally before build. setSignKey is used here but not in convertCheckCode.
        RequestParams.Builder builder = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("forgetPayPassWord")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .setSignKey(PublicDataUtils.getInstance(AppContext.getContext()).getSignToken())
                .putData("accountsId", accountsId);
        // Without an account id the request is flagged with ifPayOrder
        if (TextUtils.isEmpty(accountsId))
            builder.putData("ifPayOrder", "1");
        // build() must come after the conditional putData, or ifPayOrder would be missing from the
        // JSON.
        String reqJson = builder.build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/forgetPayPassWord")
                .addHeader("req", reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
    
    @Override
    public Subscription convertCheckCode(String accountsId, String smsCode, Subscriber subscriber) {
        // The smsCode is sent as given, without any length or format check.
        RequestParams.Builder builder = new RequestParams.Builder(AppContext.getContext())
                .setSchema("usedAccountsApi")
                .setType("convertCheckCode")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("accountsId", accountsId)
                .putData("smsCode", smsCode);
        // accountsId was already put above, so with a null or empty id the JSON holds that empty
        // accountsId alongside ifPayOrder "1"; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(accountsId))
            builder.putData("ifPayOrder", "1");
        String reqJson = builder.build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/usedAccountsApi/convertCheckCode")
                .addHeader("req", reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
