/*
 * Builds and posts the coupon requests against the mall API, one endpoint per method. Each method
 * first serialises a RequestParams payload carrying the schema, the type and the session id from
 * PublicDataUtils, then sends it as the "req" header of a POST through ApiClient. The response is
 * handed to the caller's subscriber. The only shared state is the application Context, which every
 * request builder needs and which detachBiz clears.
 */
package com.ixrabex.shop.coupons.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CouponsBizImpl implements CouponsBiz {

    /**
     * Application context shared by every request builder; it becomes null after detachBiz, so no
     * query may run after that.
     */
    private Context context;

    public CouponsBizImpl(Context context) {
        // Keeps the application context rather than the caller's, so an Activity or Dialog passed
        // in is not held after it closes.
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {
        context = null;
    }

    @Override
    public Subscription queryAllCoupons(Subscriber<List<CouponsBean>> subscriber,CouponsRequestParams params) {

        // Only shopId is sent here, so the other CouponsRequestParams fields have no effect on
        // this query.
        String req = new RequestParams.Builder(context)
                .setSchema("couponApi")
                .setType("queryCouponAll")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("shopId",params.shopId)
                .build().toString();

        // Schema and type in the payload match the last two segments of apiPath, as in the other
        // two requests.
        return new ApiClient.Builder(context)
                .baseUrl2("https://mall.example/")
                .apiPath("act/couponApi/queryCouponAll")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription queryCouponsByProduct(Subscriber<List<CouponsBean>> subscriber, CouponsRequestParams params) {
        // Sends all four ids, with empty strings for the ones the caller left at their defaults.
        String req = new RequestParams.Builder(context)
                .setSchema("couponApi")
                .setType("queryCouponsByProductId")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("shopId",params.shopId)
                .putData("productId",params.productId)
                .putData("categoryId",params.categoryId)
                .putData("brandId",params.brandId)
                .build().toString();

        return new ApiClient.Builder(context)
                .baseUrl2("https://mall.example/")
                .apiPath("act/couponApi/queryCouponsByProductId")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription receiveCoupon(Subscriber<List<CouponsBean>> subscriber,String couponId) {
        // Claiming uses the memberCouponApi schema rather than couponApi, and the payload carries
        // only the coupon id plus the session.
        String req = new RequestParams.Builder(context)
                .setSchema("memberCouponApi")
                .setType("receiveCoupon")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("couponId",couponId)
                .build().toString();

        return new ApiClient.Builder(context)
                .baseUrl2("https://mall.example/")
                .apiPath("act/memberCouponApi/receiveCoupon")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }



}
