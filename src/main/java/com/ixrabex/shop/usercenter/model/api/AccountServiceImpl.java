/*
 * Sends the account requests to the user backend: SMS codes, mobile login, personal info, logout
 * and weChat login. It also serves image verification codes that it keeps locally. Each network
 * method builds a RequestParams body with a schema, a type, the stored session id and data fields.
 * That body is serialised with toString and sent as the "req" header of an ApiClient POST, and the
 * returned rx.Subscription is handed back to the caller. The image codes live in two fields that
 * only attachBiz fills, so attachBiz must run before loadImageVerifyCode. detachBiz empties only
 * the URL map and leaves the key list in place.
 */
package com.ixrabex.shop.usercenter.model.api;

import android.text.TextUtils;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.ImageVerifyCodeBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class AccountServiceImpl implements UserCenterBiz{
    /**
     * Maps each key of verifyCodeKeys to its image URL. It stays null until attachBiz runs, and
     * detachBiz clears it.
     */
    private HashMap<String, String> verifyCodeImages; // 验证码图片地址
    /**
     * Holds ten fixed keys whose order matches the URL list in attachBiz. detachBiz does not reset
     * this list.
     */
    private List<String> verifyCodeKeys;

    @Override
    public rx.Subscription changePassword(rx.Subscriber subscriber, String mobileNumber, String codeType) {
        // Posts the body from buildSmsCodeRequest, which is signed with the stored sign token, to
        // the send/mobile path. The subscriber is untyped and receives whatever the client emits.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/send/mobile")
                .connectTimeout(60000)
                .addHeader("req",buildSmsCodeRequest(mobileNumber, codeType))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription loadUserInfo(rx.Subscriber subscriber, String mobileNumber, String codeType) {
        // Uses the same path and timeout as changePassword. The only difference is the body from
        // buildYyCodeRequest, which adds the data field type "YY".
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/send/mobile")
                .connectTimeout(60000)
                .addHeader("req",buildYyCodeRequest(mobileNumber, codeType))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription updateUserInfoField(rx.Subscriber<UserInfomationBean> subscriber, String mobileNumber, String mobileCode) {
        // Logs in with a mobile number and the SMS code sent earlier, and delivers
        // UserInfomationBean to the subscriber.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/userLogin/login") // 登录
                .connectTimeout(60000)
                .addHeader("req", buildLoginRequest(mobileNumber, mobileCode))
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription loadUserCenter(rx.Subscriber<UserCenterBean> subscriber) {
        // Takes no user arguments. The request identifies the user only through the session id and
        // serial number read from PublicDataUtils when the call is made.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/personal/personInfo")
                .connectTimeout(60000)
                .addHeader("req", buildPersonInfoRequest())
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public rx.Subscription logout(rx.Subscriber subscriber) {
        // Sends only the session id; buildLogOutRequest adds no serial number.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/userLogin/logOut")
                .connectTimeout(60000)
                .addHeader("req", buildLogOutRequest())
                .enableLogging(false)
                .build2().post(subscriber);
    }

    /**
     * 微信登录
     *
     * @param code              微信登录code
     * @param mobileNumber      手机号码
     * @param mobileCode        手机验证码
     * @param codeType          验证码类型
     */
    @Override
    public rx.Subscription updateUserInfo(rx.Subscriber<UserInfomationBean> subscriber, String code, String mobileNumber, String mobileCode, String codeType) {
        // Builds the body inline rather than through a helper. It sends the weChat code together
        // with the mobile number, SMS code and code type, so one request carries both kinds of
        // credential.
        RequestParams requestParams = new RequestParams.Builder(AppContext.getContext())
                .setSchema("weChat")
                .setType("wchatLogin")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("code", code)
                .putData("mobileNumber", mobileNumber)
                .putData("mobileCode", mobileCode)
                .putData("codeType", codeType)
                .build();
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/weChat/wchatLogin")
                .connectTimeout(60000)
                .addHeader("req", requestParams.toString())
                .enableLogging(false)
                .build2().post(subscriber);
    }

    @Override
    public ImageVerifyCodeBean loadImageVerifyCode() {

        // Random.nextInt(n) returns a value from 0 to n-1, so with ten keys the index falls in
        // 0..9. If attachBiz has not run, verifyCodeKeys is null and size() throws
        // NullPointerException.
        Random r = new Random();
        int nextInt = r.nextInt(verifyCodeKeys.size());
        if (nextInt > verifyCodeKeys.size() - 1) {
            throw new RuntimeException("越界啦");
        }
        String key = verifyCodeKeys.get(nextInt);
        // A null or empty key yields ImageVerifyCodeBean.empty(). None of the fixed keys set by
        // attachBiz is empty, so this case does not arise with them.
        if (TextUtils.isEmpty(key)) return ImageVerifyCodeBean.empty();
        // After detachBiz the map is empty but the keys remain. In that state get returns null,
        // and the bean pairs a valid key with a null image URL.
        return new ImageVerifyCodeBean(key, verifyCodeImages.get(key));
    }

    @Override
    public void attachBiz() {
        // The keys and URLs are paired by index. Index 0 goes with 1.png and index 9 with 10.png,
        // so both lists must keep the same length and order.
        verifyCodeKeys = Arrays.asList("veshi", "timbl", "boyut", "teluq", "hotnm", "yeeiv", "xugux", "hdzil", "teqzu", "xuhiz");
        List<String> imgUrls = Arrays.asList("https://images.mall.example/yanzhengma/1.png", "https://images.mall.example/yanzhengma/2.png",
                "https://images.mall.example/yanzhengma/3.png", "https://images.mall.example/yanzhengma/4.png", "https://images.mall.example/yanzhengma/5.png",
                "https://images.mall.example/yanzhengma/6.png", "https://images.mall.example/yanzhengma/7.png", "https://images.mall.example/yanzhengma/8.png",
                "https://images.mall.example/yanzhengma/9.png", "https://images.mall.example/yanzhengma/10.png");
        // Creates a fresh map on every attach, so calling attachBiz twice replaces the entries
        // instead of duplicating them.
        verifyCodeImages = new HashMap<>();
        // The loop is bounded by the URL count. If URLs ever outnumber keys, verifyCodeKeys.get(i)
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < imgUrls.size(); i++) {
            verifyCodeImages.put(verifyCodeKeys.get(i), imgUrls.get(i));
        }
    }

    @Override
    public void detachBiz() {
        // The null check allows detachBiz to run before any attachBiz without failing.
        if (verifyCodeImages != null)
            verifyCodeImages.clear();
    }

    // personal 个人信息相关
    private String buildPersonInfoRequest() {
        // Carries only the session id and serial number, with no extra data.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("personal")
                .setType("personInfo")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .build().toString();
    }

    //退出登录
    private String buildLogOutRequest() {
        // Unlike the other builders here, this one omits serialNumber.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("userLogin")
                .setType("logOut")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .build().toString();
    }

    // 短信验证码
    private String buildSmsCodeRequest(String mobileNumber, String codeType) {
        // Only this builder and buildYyCodeRequest call setSignKey with the stored sign token. The
        // login, logout and personal-info bodies are built without a sign key.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("send")
                .setType("mobile")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .setSignKey(PublicDataUtils.getInstance(AppContext.getContext()).getSignToken())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobileNumber", mobileNumber)
                .putData("codeType", codeType).build().toString();
    }

    //验证码
    private String buildYyCodeRequest(String mobileNumber, String codeType) {
        // Matches buildSmsCodeRequest field for field, then appends data type "YY". That extra
        // field is what tells the two SMS requests apart.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("send")
                .setType("mobile")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .setSignKey(PublicDataUtils.getInstance(AppContext.getContext()).getSignToken())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobileNumber", mobileNumber)
                .putData("codeType", codeType)
                .putData("type", "YY").build().toString();
    }

    // 登录
    private String buildLoginRequest(String mobileNumber, String mobileCode) {
        // Sends the mobile number and SMS code with the session id and serial number, but no sign
        // key.
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("userLogin")
                .setType("login")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("serialNumber", PublicDataUtils.getInstance(AppContext.getContext()).getSerialNumber())
                .putData("mobileNumber", mobileNumber)
                .putData("mobileCode", mobileCode).build().toString();
    }

}
