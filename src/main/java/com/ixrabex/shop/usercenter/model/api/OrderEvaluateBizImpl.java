/*
 * Wraps two order-evaluation requests. One submits a rating, the other fetches the rating sheet
 * for an order. Each builds a RequestParams string with the session id and posts it under the key
 * req through ApiClient. Hosts, paths and service names are inline literals, not constants.
 * Neither call adds a serialNumber. Only the submit call sets a timeout.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.OrderRatingSheetBean;

import rx.Subscriber;
import rx.Subscription;

public class OrderEvaluateBizImpl implements OrderEvaluateBiz {

    /**
     * The hooks are empty because no state is held between calls.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription submitOrderRating(Subscriber subscriber, String isAnonymous, String packing, String logisticsService, String packingRemark, String logisticsServiceRemark, String purchaseDate, String evaluateType, String shopId, String orderId) {
        // All nine values are forwarded as given, under keys of the same names. Nothing is checked
        // or defaulted here, so every caller must supply each field itself.
        String request = new RequestParams.Builder(AppContext.getContext()).service("orderEvaluate").function("addEvaluate")
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .addParam("isAnonymous", isAnonymous)
                .addParam("packing", packing)
                .addParam("logisticsService", logisticsService)
                .addParam("packingRemark", packingRemark)
                .addParam("logisticsServiceRemark", logisticsServiceRemark)
                .addParam("purchaseDate", purchaseDate)
                .addParam("evaluateType", evaluateType)
                .addParam("shopId", shopId)
                .addParam("orderId", orderId)
                .build().toString();
        // The evaluation is posted with a timeout of 60 * 1000L, which is 60000, and with caching
        // turned off.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl("https://app.mall.example/")
                .url("user/orderEvaluate/addEvaluate")
                .timeout(60 * 1000L).addParam("req", request).cache(false).build().execute(subscriber);
    }

    @Override
    public Subscription getOrderRatingSheet(Subscriber<OrderRatingSheetBean> subscriber, String orderId) {
        // Only the session id and orderId are sent, under the service order and the function
        // waitEvaluate.
        String request = new RequestParams.Builder(AppContext.getContext()).
                service("order").function("waitEvaluate")
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .addParam("orderId",orderId)
                .build().toString();
        // There is no timeout() call here, so this request uses ApiClient's default instead of the
        // 60000 set in submitOrderRating.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl("https://app.mall.example/")
                .url("order/order/waitEvaluate")
                .addParam("req", request).cache(false).build().execute(subscriber);
    }
}
