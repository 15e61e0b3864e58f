/*
 * Loads team contribution data. loadTeamContribution builds a request body with schema
 * integralApi, type recommendInfo, the current session id and the caller's type value. It posts
 * that body in the req header to the recommendInfo path, and results reach the subscriber typed
 * for TeamContributionBean; attachBiz and detachBiz do nothing.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;

public class RecommendServiceImpl implements TeamContributionBiz{
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public rx.Subscription loadTeamContribution(rx.Subscriber<TeamContributionBean> subscriber, String type) {
        // The type string is passed through unchanged, with no check made on it here.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("integralApi")
                .setType("recommendInfo")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("type", type).build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/integralApi/recommendInfo")
                .connectTimeout(60000)
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2().post(subscriber);
    }
}
