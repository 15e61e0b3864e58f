/*
 * Fetches classification data with a POST to a fixed API path. The request parameters, including
 * the session id and categoryId, are serialized into a "req" header rather than sent as a body.
 * The context given to the constructor feeds both builders, so fetchCategories must run before
 * detachBiz.
 */
package com.ixrabex.shop.classification.model.biz;

import android.content.Context;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.classification.model.bean.ClassificationBean;

import rx.Subscription;
import rx.Subscriber;

public class CategoryModel implements CategoryBiz {

    private Context context;

    public CategoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void attachBiz() {
    }

    @Override
    public void detachBiz() {
        // Drops the context reference; after this, fetchCategories would hand null to both
        // builders.
        context = null;
    }

    @Override
    public Subscription fetchCategories(Subscriber<ClassificationBean> subscriber, String categoryId) {
        // Builds the request descriptor: schema and type name the operation, the stored session id
        // is attached, and categoryId is the only data entry.
        String rp = new RequestParams.Builder(context)
                .setSchema("queryCategory")
                .setType("getMallCategoryList")
                .setJsessionId(PublicDataUtils.getInstance(context).getJsessionId())
                .putData("categoryId", categoryId)
                .build().toString();

        // Sends the serialized parameters as the req header with logging off, and returns the
        // subscription so the presenter can track and cancel it.
        return new ApiClient.Builder(context).baseUrl2("https://app.shop.example/")
                .apiPath("search/queryCategory/getMallCategoryList")
                .addHeader("req", rp)
                .enableLogging(false)
                .build2().post(subscriber);
    }
}
