/*
 * Builds and sends the paged shop search request. Each fetch wraps the filter bean, the page
 * number, a fixed page size of 10 and the session id from PublicDataUtils into RequestParams. It
 * puts the serialised params in the "req" header and posts to search/searchEs/list through
 * ApiClient, returning the Subscription. The two overloads differ only in that the first always
 * asks for page "1"; attachBiz and detachBiz do nothing.
 */
package com.ixrabex.shop.shoplist.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.shoplist.model.bean.ParamBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;

import rx.Subscriber;
import rx.Subscription;

public class ShopListBizImpl implements ShopListBiz {

    /**
     * Holds the application context, so keeping it for the lifetime of this object keeps no
     * Activity alive.
     */
    private Context context;

    public ShopListBizImpl(Context context) {
        this.context = context.getApplicationContext();
    }


    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public Subscription fetchShopList(Subscriber<ShopListBean> subscriber, ParamBean paramBean) {
        // Page number and size are sent as strings. pageSize sets how many products one page
        // holds, and the page count returned with those products decides how far the presenter's
        // loadMore can go.
        RequestParams params = new RequestParams.Builder(context)
                .setSchema("searchEs")
                .setType("list")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("pageNo", "1")//第一页
                .putData("pageSize", "10")
                .putData("param", paramBean)
                .build();
        // The whole request, serialised by RequestParams.toString, is sent in the "req" header
        // rather than the body, and the subscriber receives the parsed ShopListBean.
        return new ApiClient.Builder(context)
                .baseUrl2("https://app.shopping.example/")
                .apiPath("search/searchEs/list")
                .addHeader("req", params.toString())
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }

    @Override
    public Subscription fetchShopList(Subscriber<ShopListBean> subscriber, ParamBean paramBean, String pageNum) {
        // pageNum is passed through unchecked; the presenter sends the decimal string of its page
        // counter, such as "2".
        RequestParams params = new RequestParams.Builder(context)
                .setSchema("searchEs")
                .setType("list")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("pageNo", pageNum)
                .putData("pageSize", "10")
                .putData("param", paramBean)
                .build();
        return new ApiClient.Builder(context)
                .baseUrl2("https://app.shopping.example/")
                .apiPath("search/searchEs/list")
                .addHeader("req", params.toString())
                .enableLogging(false)
                .build2()
                .post(subscriber);
    }


}
