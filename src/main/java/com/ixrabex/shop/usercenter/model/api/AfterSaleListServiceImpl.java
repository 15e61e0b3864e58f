/*
 * Fetches one page of the refund and after-sale list. listRefundAfterSale builds an order/asList
 * body from the page number and page size and posts it as the "req" header. The subscriber
 * receives RefundAfterSaleListBean. The lifecycle hooks do nothing because no state is held.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;

public class AfterSaleListServiceImpl implements RefundAfterSaleListBiz{
    @Override
    public rx.Subscription listRefundAfterSale(rx.Subscriber<RefundAfterSaleListBean> subscriber, String pageNo, String size) {
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/order/asList")
                .addHeader("req", buildAfterSaleListRequest(pageNo, size))
                .connectTimeout(60000)
                .enableLogging(false)
                .build2().post(subscriber);
    }

    /**
     * Forwards pageNo and size unchanged as strings, so the caller decides paging. The session id
     * and serial number are read from PublicDataUtils on each call.
     */
    private String buildAfterSaleListRequest(String pageNo, String size) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("order")
                .setType("asList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("pageNo", pageNo)
                .putData("size", size).build().toString();
    }

    @Override
    public void attachBiz() {
    }

    @Override
    public void detachBiz() {
    }


}
