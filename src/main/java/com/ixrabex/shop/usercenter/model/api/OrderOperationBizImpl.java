/*
 * Runs three order actions, detail, cancel and confirm-delivery, against one host and one service
 * name, order. Every action serializes its parameters, which are the session id, serial number and
 * orderId plus a reason for cancel, into one RequestParams string. It posts that string under req
 * with a 60000 timeout and caching off, then returns the Subscription. The actions differ only in
 * URL path and function name. Detail and cancel use private builders, while confirm builds its
 * parameters inline.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;

import rx.Subscriber;
import rx.Subscription;

public class OrderOperationBizImpl implements OrderOperationBiz {

    private static final String BASE_API_HOST_URL = "https://app.mall.example/";
    /**
     * Despite its general name, BASE_API_URL is only the detail path. Cancel and confirm use their
     * own path constants.
     */
    private static final String BASE_API_URL = "order/order/detail";
    private static final String CANCEL_API_URL = "order/order/cancel";
    private static final String CONFIRM_API_URL = "order/order/confirmDelivery";
    private static final String REQUEST_PARAM = "req";
    private static final String SERVICE_DIR = "order";
    /**
     * FUNC_DIR is the function name paired with BASE_API_URL for the detail request. The cancel
     * and confirm pairs follow below.
     */
    private static final String FUNC_DIR = "detail";
    private static final String CANCEL_FUNC_DIR = "cancel";
    private static final String CONFIRM_FUNC_DIR = "confirmDelivery";

    /**
     * The hooks are empty because the class holds only constants.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription getOrderDetail(Subscriber<OrderDetialsBean> subscriber, String orderId) {
        // The parameters are built before the client because ApiClient takes them as one string
        // value.
        String request = buildOrderDetailParams(orderId);
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(BASE_API_URL)
                .timeout(60 * 1000L)
                .addParam(REQUEST_PARAM, request)
                .cache(false)
                .build()
                .execute(subscriber);
    }

    @Override
    public Subscription cancelOrder(Subscriber<RemoveOrderBean> subscriber, String orderId, String cancelReason) {
        // orderId and cancelReason go to a dedicated builder that sends the reason under the key
        // reason.
        String request = buildCancelOrderParams(orderId, cancelReason);
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(CANCEL_API_URL)
                .timeout(60 * 1000L)
                .addParam(REQUEST_PARAM, request)
                .cache(false).build().execute(subscriber);
    }

    @Override
    public Subscription confirmDelivery(Subscriber subscriber, String orderId) {
        // Builds the same fields as the detail request, with only the function name changed. The
        // fields are built inline rather than through a private builder.
        String request = new RequestParams.Builder(AppContext.getContext())
                .service(SERVICE_DIR).function(CONFIRM_FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .addParam("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .addParam("orderId", orderId)
                .build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(CONFIRM_API_URL)
                .timeout(60 * 1000L)
                .addParam(REQUEST_PARAM, request)
                .cache(false).build().execute(subscriber);
    }

    /**
     * Session id and serial number are read from PublicDataUtils on every call, so each request
     * carries the current session.
     */
    private String buildOrderDetailParams(String orderId) {
        String request = new RequestParams.Builder(AppContext.getContext()).service(SERVICE_DIR).function(FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId()).addParam("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .addParam("orderId", orderId)
                .build().toString();
        return request;
    }

    /**
     * Same fields as the detail builder, plus cancelReason sent under the key reason.
     */
    private String buildCancelOrderParams(String orderId, String cancelReason) {
        String request = new RequestParams.Builder(AppContext.getContext()).service(SERVICE_DIR).function(CANCEL_FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId()).addParam("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .addParam("orderId", orderId).addParam("reason", cancelReason)
                .build().toString();
        return request;
    }
}
