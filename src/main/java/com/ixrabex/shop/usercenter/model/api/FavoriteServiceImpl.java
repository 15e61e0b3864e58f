/*
 * Reads and changes the user's favorites. The four list methods post to the same favoriteList
 * path. They differ only in the data type value, "1" for products typed CollectionProductBean and
 * "2" for shops typed CollectionShopBean, and in whether paging is fixed or given by the caller.
 * collectProduct posts to saveOrUpdate with caller-chosen values. Two private helpers build the
 * list bodies, and nothing is stored between calls.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;
import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;
import com.ixrabex.shop.usercenter.model.bean.CollectionSuccessBean;

public class FavoriteServiceImpl implements CollectionBiz {
    @Override
    public rx.Subscription listCollectedProducts(rx.Subscriber<CollectionProductBean> subscriber) {
        // Always returns the first page: buildFavoriteListRequest fixes first "1" and size "10".
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/favoriteList")
                .connectTimeout(60000)
                .addHeader("req",buildFavoriteListRequest("1"))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription listCollectedShops(rx.Subscriber<CollectionShopBean> subscriber) {
        // Same as listCollectedProducts but with type "2", so the response is parsed as
        // CollectionShopBean.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/favoriteList")
                .connectTimeout(60000)
                .addHeader("req",buildFavoriteListRequest("2"))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription addProductToCollection(rx.Subscriber<CollectionProductBean> subscriber, String first, String size) {
        // Despite the add-style name, this only lists products. It forwards the caller's first and
        // size unchanged, so paging is fully in the caller's hands.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/favoriteList")
                .connectTimeout(60000)
                .addHeader("req",buildFavoriteListPageRequest("1", first, size))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription collectShop(rx.Subscriber<CollectionShopBean> subscriber, String first, String size) {
        // The shop counterpart of addProductToCollection. It sends type "2" with caller paging to
        // the same list path.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/favoriteList")
                .connectTimeout(60000)
                .addHeader("req",buildFavoriteListPageRequest("2", first, size))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription collectProduct(rx.Subscriber<CollectionSuccessBean> subscriber, String opeId, String flag, String type) {
        // Unlike the list requests, type here is caller-supplied rather than fixed. opeId and flag
        // are also passed through without checks.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("favorite")
                .setType("saveOrUpdate")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("opeId", opeId)
                .putData("flag", flag)
                .putData("type", type).build().toString();
        // No connectTimeout is set, so ApiClient's default applies.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/saveOrUpdate")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    /**
     * Produces the same body as buildFavoriteListPageRequest(type, "1", "10"), and the two helpers
     * must stay in step if fields change.
     */
    private String buildFavoriteListRequest(String type) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("favorite")
                .setType("favoriteList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("type", type)
                .putData("first", "1")
                .putData("size", "10").build().toString();
    }

    /**
     * Adds serialNumber as well as the session id, like the fixed-page helper.
     */
    private String buildFavoriteListPageRequest(String type, String first, String size) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("favorite")
                .setType("favoriteList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("type", type)
                .putData("first", first)
                .putData("size", size).build().toString();
    }
}
