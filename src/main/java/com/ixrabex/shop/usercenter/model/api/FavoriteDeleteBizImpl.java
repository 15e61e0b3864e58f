/*
 * Sends a request that removes an item from the current member's favorites. The operation id and
 * type are combined with session data into one request string. That string is sent as the single
 * "req" parameter, and the call is run against the caller's subscriber. attachBiz and detachBiz do
 * nothing and hold no state.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class FavoriteDeleteBizImpl implements FavoriteDeleteBiz {

    private static final String BASE_API_HOST_URL = "https://app.mall.example/";
    private static final String BASE_API_URL = "user/favorite/delete";
    private static final String REQUEST_PARAM = "req";
    private static final String SERVICE_DIR= "favorite";
    private static final String FUNC_DIR = "delete";
    /**
     * Sent as the flag value on every delete; nothing here changes it.
     */
    private static final String FLAG = "0";

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription deleteFavorite(String opeId, String type, Subscriber subscriber) {
        String request = buildDeleteFavoriteParams(opeId, type);
        // A new client is built on each call, with a 60,000 ms timeout and caching turned off; the
        // returned Subscription lets the caller cancel the call.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(BASE_API_URL)
                .timeout(60 * 1000L)
                .addParam(REQUEST_PARAM, request)
                .cache(false).build().execute(subscriber);
    }

    private String buildDeleteFavoriteParams(String opeId, String type) {
        // The session id, serial number and member id are read from PublicDataUtils on each call,
        // so they match the current login; opeId and type are passed through unchecked.
        String request = new RequestParams.Builder(AppContext.getContext()).service(SERVICE_DIR).function(FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId()).addParam("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .addParam("memberId", PublicDataUtils.getInstance(AppContext.getContext()).getMemberId()).addParam("opeId", opeId).addParam("flag", FLAG).addParam("type", type).build().toString();
        return request;
    }
}
