/*
 * Posts one judgePassword request under flowRecordApi. The password string is the only data field,
 * and the session id is read at call time.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class JudgePasswordBizImpl implements JudgePasswordBiz {
    
    @Override
    public Subscription judgePassword(Subscriber subscriber, String payPwd) {
        // The second argument is put into the JSON under the key payPwd, whatever value the caller
        // passes.
        String reqJson = new RequestParams.Builder(AppContext.getContext())
                .setSchema("flowRecordApi")
                .setType("judgePassword")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("payPwd", payPwd)
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://api.shop.example/")
                .apiPath("pay/flowRecordApi/judgePassword")
                .addHeader("req",reqJson)
                .connectTimeout(60 * 1000L)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
