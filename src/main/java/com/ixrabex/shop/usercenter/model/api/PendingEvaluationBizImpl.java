/*
 * Loads one page of orders not yet evaluated. The public method builds a RequestParams string from
 * the session id, page number and size. It posts the string under req to the not-evaluated list
 * path with a 60000 timeout and caching off, and returns the Subscription. No serialNumber is
 * sent, unlike the order-list and order-operation requests.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;

import rx.Subscriber;
import rx.Subscription;

public class PendingEvaluationBizImpl implements PendingEvaluationBiz {

    private static final String BASE_API_HOST_URL = "https://app.mall.example/";
    private static final String BASE_API_URL = "order/order/notEvaluatedList";
    private static final String REQUEST_PARAM = "req";
    private static final String SERVICE_DIR = "order";
    private static final String FUNC_DIR = "notEvaluatedList";

    /**
     * The hooks are empty because the class keeps no state between calls.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription getPendingEvaluations(Subscriber<PendingEvaluationBean> subscriber, String pageNo, String listPage) {
        // The page arguments go straight to the builder and are not validated here.
        String request = buildPendingEvaluationParams(pageNo, listPage);
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(BASE_API_URL)
                .addParam(REQUEST_PARAM, request)
                .timeout(60 * 1000L)
                .cache(false)
                .build()
                .execute(subscriber);
    }

    private String buildPendingEvaluationParams(String pageNo, String listPage) {
        // listPage is sent under the key size. Only the session id, pageNo and size make up the
        // body.
        String request = new RequestParams.Builder(AppContext.getContext())
                .service(SERVICE_DIR).function(FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .addParam("pageNo", pageNo)
                .addParam("size", listPage).build().toString();
        return request;
    }
}
