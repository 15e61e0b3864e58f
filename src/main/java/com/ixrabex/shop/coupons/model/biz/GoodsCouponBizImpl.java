/*
 * Sends the coupon product search and the add-to-cart requests. It keeps no fields; each call gets
 * the global Context from AppContext, builds a RequestParams payload with a schema, a type and the
 * session id, and posts it as the "req" header through ApiClient to a path built from the same
 * schema and type. attachBiz and detachBiz do nothing, so an instance stays usable for its whole
 * life.
 */
package com.ixrabex.shop.coupons.model.biz;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.coupons.model.bean.CouponParamBean;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;

import rx.Subscriber;
import rx.Subscription;

public class GoodsCouponBizImpl implements GoodsCouponBiz {

    public GoodsCouponBizImpl() {
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription queryCouponProducts(Subscriber<CouponsForGoodsBean> subscriber, CouponParamBean couponParamBean,
                                                   String pageNo, String pageSize) {
        // The whole filter bean goes in as "param", so a field added to CouponParamBean is sent on
        // to the search.
        String req = new RequestParams.Builder(AppContext.getContext())
                .setSchema("searchEs")
                .setType("couponProductList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("param", couponParamBean)
                .putData("pageNo", pageNo)
                .putData("pageSize", pageSize)
                .build()
                .toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://mall.example/")
                .apiPath("search/searchEs/couponProductList")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription addToCart(Subscriber subscriber, String productId,String activityIds) {
        // Besides the product and its activity ids, the cart request carries the device serial
        // number from PublicDataUtils next to the session id.
        String req = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallCartApi")
                .setType("add2Cart")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("productId", productId)
                .putData("activityIds", activityIds)
                .build()
                .toString();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://mall.example/")
                .apiPath("order/mallCartApi/add2Cart")
                .addHeader("req", req)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }
}
