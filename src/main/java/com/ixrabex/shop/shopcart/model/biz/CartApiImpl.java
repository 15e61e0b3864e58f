/*
 * Sends the shopping cart requests to the server through RxJava. Each method builds a payload with
 * RequestParams: schema mallCartApi, an operation type, the session id, and for most calls the
 * serialNumber and operation data. It turns the payload into a string, puts it in the "req" header
 * and posts to a fixed path. The Subscription is returned so the caller can unsubscribe, and
 * results reach the given Subscriber as ShopCartBean, CalculationActSuccessBean or
 * SettlementSuccessBean. Every request method reads the shared context field, which detachBiz sets
 * to null.
 */
package com.ixrabex.shop.shopcart.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.ShopCartBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：购物车操作接口
 */

public class CartApiImpl implements CartApi {

    /**
     * Read by every request method. It is set in the constructor and cleared in detachBiz, so
     * requests made after detach pass null to the builders.
     */
    private Context context;

    public CartApiImpl(Context context) {
        // Keeps the application context rather than the one passed in, so this object does not
        // hold on to a short-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * No setup is needed here because the constructor already sets the context.
     */
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {
        // Releases the context; none of the request methods should be called after this.
        context = null;
    }

    @Override
    public Subscription queryCart(Subscriber<ShopCartBean> subscriber) {

        // The session id and serialNumber are read from PublicDataUtils at call time, so each
        // query uses the current values.
        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("queryMallCart")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber",
                        PublicDataUtils.getInstance(context).getSerialNumber())
                .build().toString();

        ApiClient.Builder builder = new ApiClient.Builder(context);
        // Posts to the queryMallCart path with the payload in the req header and logging turned
        // off. The reply is parsed as ShopCartBean.
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/queryMallCart")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription deleteCart(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean) {

        // cartIdList names the rows to remove. activityId and productInfos from the same
        // ActInfoBean are sent too, and the reply is the recalculated totals.
        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("deleteCart")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber",
                        PublicDataUtils.getInstance(context).getSerialNumber())
                .putData("cartIdList", actInfoBean.cartIdList)
                .putData("activityId", actInfoBean.activityId)
                .putData("productInfos", actInfoBean.productInfos)
                .build().toString();

        ApiClient.Builder builder = new ApiClient.Builder(context);
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/deleteCart")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);

    }

    /**
     * Sends both quantities so the server sees the change. For example, going from 2 to 3 sends
     * oldProductNumber "2" and productNumber "3". The cart id, product id, activityId, activityIds
     * and productInfos go along in the same payload.
     */
    @Override
    public Subscription updateProductNumber(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean) {

        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("updateProductNumber")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(context).getSerialNumber())
                .putData("cartId", actInfoBean.cartId)
                .putData("productId", actInfoBean.productId)
                .putData("productNumber", actInfoBean.productNumber)
                .putData("oldProductNumber", actInfoBean.oldProductNumber)
                .putData("activityId", actInfoBean.activityId)
                .putData("activityIds", actInfoBean.activityIds)
                .putData("productInfos", actInfoBean.productInfos)
                .build().toString();

        ApiClient.Builder builder = new ApiClient.Builder(context);
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/updateProductNumber")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    /**
     * Unlike the other cart calls, this one sends no serialNumber, and SettlementBean.count is not
     * sent. Concatenating with "" keeps totalPrice a String and would turn a null allPrice into
     * the text "null".
     */
    @Override
    public Subscription compareExpenses(Subscriber<SettlementSuccessBean> subscriber, SettlementBean settlementBean) {

        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("mallCartExpensesComparison")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("totalPrice", "" + settlementBean.allPrice)
                .putData("mallCartShopInfoList", settlementBean.mallCartShopInfoList)
                .build().toString();
        // Posts to the mallCartExpensesComparison path. The reply is parsed as
        // SettlementSuccessBean rather than the totals type.
        ApiClient.Builder builder = new ApiClient.Builder(context);
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/mallCartExpensesComparison")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    /**
     * Sends the current selection as activityId plus productInfos, with no cart ids. The reply is
     * the recalculated totals.
     */
    @Override
    public Subscription selectRadios(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean) {

        String params = new RequestParams.Builder(context)
                .setSchema("mallCartApi")
                .setType("selectRadios")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(context).getSerialNumber())
                .putData("activityId", actInfoBean.activityId)
                .putData("productInfos", actInfoBean.productInfos)
                .build().toString();
        ApiClient.Builder builder = new ApiClient.Builder(context);
        return builder.baseUrl2("https://app.shop.example/")
                .apiPath("order/mallCartApi/selectRadios")
                .addHeader("req", params)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
