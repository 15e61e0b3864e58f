/*
 * Submits a product evaluation for an order. submitAfterSale packs the order, back-order, shop,
 * product, label, SKU, quality, picture URL, description and purchase date into a request body,
 * together with schema orderEvaluate, type addEvaluate and the current session id. It then posts
 * that body in the req header to the addEvaluate path. The caller's subscriber receives the
 * response, and the returned Subscription can be unsubscribed; attachBiz and detachBiz are empty,
 * so no state is kept between calls.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

public class EvaluateServiceImpl implements AfterSaleSubmitModel{

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public rx.Subscription submitAfterSale(rx.Subscriber subscriber, String orderId, String backOrderId, String productId, String productLable, String sku, String reserved, String quality, String pictureUrl, String evaluateDesc, String purchaseDate, String shopId) {
        // isAnonymous and evaluateType are fixed at "1" on every request; only the other fields
        // come from the caller, and the session id is read afresh on each call.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("orderEvaluate")
                .setType("addEvaluate")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("orderId", orderId)
                .putData("backOrderId", backOrderId)
                .putData("shopId", shopId)
                .putData("productId", productId)
                .putData("productLable", productLable)
                .putData("isAnonymous", "1")
                .putData("quality", quality)
                .putData("pictureUrl", pictureUrl)
                .putData("evaluateDesc", evaluateDesc)
                .putData("purchaseDate", purchaseDate)
                .putData("sku", sku)
                .putData("evaluateType", "1").build().toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/orderEvaluate/addEvaluate")
                .connectTimeout(60000)
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }


}
