/*
 * Loads the order list, either as a default first page or as a chosen page. Both public methods
 * call one private builder, which serializes the session id, serial number, page, size and status
 * filter into a RequestParams string. That string is posted under the key req to the order-list
 * path with a 60000 timeout and caching off. Only the page arguments differ between the two paths.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;

import rx.Subscriber;
import rx.Subscription;

public class OrderListBizImpl implements OrderListBiz {

    /**
     * Every call shares the host, path, key and service/function names below, so changing one of
     * them moves both list methods at once.
     */
    private static final String BASE_API_HOST_URL = "https://app.mall.example/";
    private static final String BASE_API_URL = "order/order/list";
    private static final String REQUEST_PARAM = "req";
    private static final String SERVICE_DIR = "order";
    private static final String FUNC_DIR = "list";

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    /**
     * The lifecycle hooks are empty because each call builds its own client and keeps no fields.
     */
    @Override
    public Subscription listOrders(Subscriber<OrderClassificationBean> subscriber, String requestCode) {
        // The unpaged call is the paged request fixed at page "1" with size "10". For example,
        // listOrders(s, "2") sends pageNo=1, size=10, flowStatus=2.
        String request = buildOrderListParams(requestCode, "1", "10");
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(BASE_API_URL)
                .addParam(REQUEST_PARAM, request)
                .timeout(60 * 1000L)
                .cache(false)
                .build()
                .execute(subscriber);
    }

    @Override
    public Subscription listOrdersPaged(Subscriber<OrderClassificationBean> subscriber, String requestCode,
                                        String pageNo, String listPage) {
        // pageNo and listPage are passed through unchanged as strings and are not checked here.
        String request = buildOrderListParams(requestCode, pageNo, listPage);
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl(BASE_API_HOST_URL)
                .url(BASE_API_URL)
                .addParam(REQUEST_PARAM, request)
                .timeout(60 * 1000L)
                .cache(false)
                .build()
                .execute(subscriber);
    }

    /**
     * requestCode reaches this builder as type and is sent as flowStatus, while listPage is sent
     * as size.
     */
    private String buildOrderListParams(String type, String pageNo, String listPage) {
        String request = new RequestParams.Builder(AppContext.getContext())
                .service(SERVICE_DIR).function(FUNC_DIR)
                .jsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .addParam("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .addParam("pageNo", pageNo)
                .addParam("size", listPage)
                .addParam("flowStatus", type)
                .build().toString();
        return request;
    }

}
