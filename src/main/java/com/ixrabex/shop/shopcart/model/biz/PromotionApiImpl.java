/*
 * Loads one promotion's products page by page and adds a product to the cart. Each call builds a
 * RequestParams payload with the session id, sends it as the req header, posts to a fixed path and
 * returns the Subscription. The context is the application context kept from the constructor.
 * attachBiz and detachBiz both do nothing, so the context is never cleared.
 */
package com.ixrabex.shop.shopcart.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;

import com.ixrabex.shop.shopcart.model.bean.PromotionBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：活动商品数据操作接口
 */

public class PromotionApiImpl implements PromotionApi {
    private Context context;

    public PromotionApiImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription getActivityProducts(Subscriber<PromotionBean> subscriber, String shopId, String
            activityId, String pageNum, String pageSize) {

        // pageNum is sent under the key pageNumber, and both page values pass through as the given
        // strings.
        RequestParams.Builder builder = new RequestParams.Builder(context)
                .setSchema("activityProductApi")
                .setType("appGetAllProductByActivityId")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("activityId", activityId)
                .putData("pageSize", pageSize)
                .putData("pageNumber", pageNum);

        // When StringUitls.isEmpty reports shopId empty, "0" is sent instead; otherwise the given
        // id is sent unchanged. For example, "15" is sent as "15".
        if (StringUitls.isEmpty(shopId)) {
            builder.putData("shopId", "0");
        } else {
            builder.putData("shopId", shopId);
        }

        // Built only after shopId has been added, so the payload always carries a shopId.
        String params = builder.build().toString();

        ApiClient.Builder builder2 = new ApiClient.Builder(context);

        return builder2.baseUrl2("https://app.shop.example/")
                .apiPath("act/activityProductApi/appGetAllProductByActivityId")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);


    }

    /**
     * Takes a raw Subscriber, so the reply type is not fixed here. The call uses the mallCartApi
     * schema and the order path, like the cart calls, and sends serialNumber, productId and
     * activityIds.
     */
    @Override
    public Subscription addToCart(Subscriber subscriber, String productId, String activityIds) {

        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("add2Cart")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber",
                        PublicDataUtils.getInstance(context).getSerialNumber())
                .putData("productId", productId)
                .putData("activityIds", activityIds)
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
