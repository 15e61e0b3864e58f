/*
 * Sends a supplementary note for the after-sale service named by serviceId. applyAfterSale puts
 * the service id, photos and note text into a request body with schema mallAfterSaleApi, type
 * supplementaryNotes, the session id and a fixed noteType of "4". It then posts that body in the
 * req header under the order path, and the subscriber receives an ApplyForAfterSuccessBean; the
 * attach and detach hooks are empty.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;

public class SupplementaryNoteServiceImpl implements ApplyAfterSaleBiz{

    @Override
    public rx.Subscription applyAfterSale(rx.Subscriber<ApplyForAfterSuccessBean> subscriber, String serviceId, String note, String photos) {
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallAfterSaleApi")
                .setType("supplementaryNotes")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serviceId", serviceId)
                .putData("photos", photos)
                .putData("note", note)
                .putData("noteType", "4").build().toString();


        // No connectTimeout is set here, so the ApiClient builder's own default applies, unlike
        // the other request builders in this package.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("order/mallAfterSaleApi/supplementaryNotes")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

}
