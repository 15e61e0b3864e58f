/*
 * Fetches one page of product reviews by serialising the request parameters and posting them in a
 * "req" header. The caller's subscriber gets the parsed result, and the returned subscription lets
 * the caller track or cancel the request.
 */
package com.ixrabex.shop.evaluate.model.impl;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;

import rx.Subscriber;
import rx.Subscription;

public class EvaluateModelImpl implements EvaluateBiz {
    @Override
    public Subscription queryEvaluates( Subscriber<EvaluateBean> subscriber, String productLable, String showType, String pageNum, String pageSize) {
        // The request carries the current session id and a fixed evaluateType of "1". The page
        // number goes in as "first" and the page size as "size", both as strings.
        String req = new RequestParams.Builder(AppContext.getContext())
                .setSchema("orderEvaluate")
                .setType("queryEvaluate")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())

                .putData("productLable", productLable)
                .putData("showType", showType)
                .putData("evaluateType", "1")
                .putData("first", pageNum)
                .putData("size", pageSize)

                .build()
                .toString();

        // The serialised parameters travel in the "req" header rather than the body, posted to
        // user/orderEvaluate/queryEvaluate with request logging turned off.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://mall.example/")
                .apiPath("user/orderEvaluate/queryEvaluate")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);

    }

    /**
     * This model keeps no state, so attach and detach have nothing to set up or release.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

}
