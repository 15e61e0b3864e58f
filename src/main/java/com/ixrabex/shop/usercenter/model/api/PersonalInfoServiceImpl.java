/*
 * Updates the user's profile through personal/updatePersonInfo. updatePersonalInfo builds a body
 * holding the avatar, birthday, nickname and sex, plus the session id and serial number. It posts
 * that body as the "req" header to an untyped subscriber. No state is kept.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

public class PersonalInfoServiceImpl implements RefundSubmitBiz{
    @Override
    public rx.Subscription updatePersonalInfo(rx.Subscriber subscriber, String memberAvatar, String birthday, String nickName, String sex) {
        // Every call sends all four fields together. The caller must supply current values for any
        // it does not mean to change, because nothing here fills them in.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/personal/updatePersonInfo")
                .connectTimeout(60000)
                .addHeader("req", buildUpdatePersonInfoRequest(memberAvatar, birthday, nickName, sex))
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
     * Forwards each value as the caller's String unchanged, with no formatting of birthday or sex
     * here.
     */
    private String buildUpdatePersonInfoRequest(String memberAvatar, String birthday, String nickName, String sex) {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("personal")
                .setType("updatePersonInfo")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("memberAvatar", memberAvatar)
                .putData("birthday", birthday)
                .putData("nickName", nickName)
                .putData("sex", sex).build().toString();
    }

}
