/*
 * Builds the two network calls behind the product detail page: one loads a product's details, the
 * other adds it to the shopping cart. Each call first packs a request description into a string
 * with RequestParams: a schema, a type, the current session id and the call's data. That string
 * travels as the "req" header of a POST built by ApiClient. The result goes to the caller's
 * Subscriber, and the returned Subscription lets the caller cancel it. The attach and detach hooks
 * hold no state, so the two calls can be made in any order.
 */
package com.ixrabex.shop.shopdetails.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.shopdetails.model.bean.AddShopCartParamBean;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartSuccessBean;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：商品详情数据操作接口
 */

public class ShopDetailsBizImpl implements ShopDetailsBiz {

    private Context context;

    public ShopDetailsBizImpl(Context context) {
        // Only the application context is kept, so this object never holds on to the Activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Nothing is set up or torn down here; each request builds its own client, so there is no
     * state to manage.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription queryProductInfo(Subscriber<ShopDetailsBean> subscriber, String productId, String merchantId) {

        // The schema and type name the server operation, and the session id comes from the shared
        // PublicDataUtils store, so the call runs as the logged-in session if there is one.
        String params = new RequestParams.Builder(context)
                .setSchema("mallProductApi")
                .setType("queryProductInfo")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("productId", productId)
                .putData("merchantId", merchantId)
                .build().toString();

        ApiClient.Builder builder = new ApiClient.Builder(context);
        // The request body is not used: the whole request rides in the "req" header and logging is
        // off for this call.
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("search/mallProductApi/queryProductInfo")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription addShopCart(Subscriber<AddShopCartSuccessBean> subscriber, AddShopCartParamBean addShopCartParamBean) {

        // Unlike the detail query, this request also sends the device serial number from
        // PublicDataUtils, along with the product, quantity and activity ids taken from the
        // caller's parameter bean.
        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("add2Cart")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber",
                        PublicDataUtils.getInstance(context).getSerialNumber())
                .putData("productId", addShopCartParamBean.productId)
                .putData("productNumber", addShopCartParamBean.productNumber)
                .putData("activityIds", addShopCartParamBean.activityIds)
                .build().toString();

        ApiClient.Builder builder = new ApiClient.Builder(context);
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/add2Cart")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
