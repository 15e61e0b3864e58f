/*
 * Fetches customer-service data for a shop. loadCustomerService posts a mallShop/getAppkeyByShopId
 * body holding the shop id and session id, and the subscriber receives CustomerServiceBean.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.CustomerServiceBean;

public class CustomerServiceImpl implements CustomerServiceBiz {
    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    @Override
    public rx.Subscription loadCustomerService(rx.Subscriber<CustomerServiceBean> subscriber, String shopId) {
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("mallShop")
                .setType("getAppkeyByShopId")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("shopId", shopId).build().toString();

        // No connectTimeout is set here, so ApiClient's default applies instead of the 60000 used
        // by most other calls.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/mallShop/getAppkeyByShopId")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2().post(subscriber);
    }


}
