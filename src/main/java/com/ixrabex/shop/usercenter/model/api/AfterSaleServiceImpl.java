/*
 * Covers the after-sale application flow for an order item. It can query existing after-sale info,
 * submit a first application, submit a second application against an existing service id, and
 * fetch the refund price for a chosen reason. Each method builds a mallAfterSaleApi RequestParams
 * body whose type matches the last segment of the path it posts to. The body travels as the "req"
 * header with connectTimeout 60000. None of these bodies adds serialNumber; they carry only the
 * session id plus their own fields. No state is kept, and attachBiz and detachBiz are empty.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterRefundBean;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSaleBaen;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;

public class AfterSaleServiceImpl implements AfterSaleModel{
    @Override
    public rx.Subscription queryAfterSaleInfo(rx.Subscriber<ApplyForAfterSaleBaen> subscriber, String orderItemId, String serviceId) {
        // Looks up by both orderItemId and serviceId, and delivers ApplyForAfterSaleBaen to the
        // subscriber.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/mallAfterSaleApi/queryOrderAfterSaleInfo")
                .connectTimeout(60000)
                .addHeader("req", buildAfterSaleInfoRequest(orderItemId, serviceId))
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public rx.Subscription submitAfterSale(rx.Subscriber<ApplyForAfterSuccessBean> subscriber, String saleType, String reason, String desc, String contact, String photos, String mobile, String orderItemId, String receiveAddress, String refundMoney) {
        // Keys a first application by orderItemId. Every value, including photos and refundMoney,
        // is passed as a single String exactly as the caller gives it, with no formatting or
        // validation here.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallAfterSaleApi")
                .setType("addApplyAfterSaleReasons")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("saleType", saleType)
                .putData("reason", reason)
                .putData("desc", desc)
                .putData("contact", contact)
                .putData("photos", photos)
                .putData("mobile", mobile)
                .putData("orderItemId", orderItemId)
                .putData("receiveAddress", receiveAddress)
                .putData("refundMoney", refundMoney).build().toString();
        // The subscriber receives ApplyForAfterSuccessBean, the same bean type that
        // submitSecondApply delivers.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/mallAfterSaleApi/addApplyAfterSaleReasons")
                .connectTimeout(60000)
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
    @Override
    public rx.Subscription submitSecondApply(rx.Subscriber<ApplyForAfterSuccessBean> subscriber, String saleType, String reason, String desc, String contact, String photos, String mobile, String serviceId, String receiveAddress, String refundMoney) {
        // Carries the same fields as submitAfterSale, except that serviceId replaces orderItemId.
        // The application is therefore tied to an existing after-sale service rather than to the
        // order item.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallAfterSaleApi")
                .setType("secondApply")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("reason", reason)
                .putData("desc", desc)
                .putData("contact", contact)
                .putData("photos", photos)
                .putData("mobile", mobile)
                .putData("serviceId", serviceId)
                .putData("receiveAddress", receiveAddress)
                .putData("saleType", saleType)
                .putData("refundMoney", refundMoney).build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/mallAfterSaleApi/secondApply")
                .connectTimeout(60000)
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public rx.Subscription queryRefundPrice(rx.Subscriber<ApplyForAfterRefundBean> subscriber, String orderItemId, String reason) {
        // Sends only orderItemId and reason alongside the session id. A price is requested for one
        // item and reason pair at a time.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallAfterSaleApi")
                .setType("queryShowRefundPrice")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("orderItemId", orderItemId)
                .putData("reason", reason).build().toString();
        // The response arrives as ApplyForAfterRefundBean.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/mallAfterSaleApi/queryShowRefundPrice")
                .connectTimeout(60000)
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    /**
     * Used only by queryAfterSaleInfo, and it puts both ids into the body even if one of them is
     * null.
     */
    private String buildAfterSaleInfoRequest(String orderItemId, String serviceId) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallAfterSaleApi")
                .setType("queryOrderAfterSaleInfo")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("orderItemId", orderItemId)
                .putData("serviceId", serviceId).build().toString();
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }


}
