/*
 * Startup step that asks the server for a signing token and saves it in PublicDataUtils, plus a
 * URL helper. init builds the req JSON with schema "sign", type "getSignKey" and the current
 * session id, and sends it as the "req" header of a POST. On success it stores signBean.signToken,
 * so getSignToken() reads the default until that call succeeds.
 */
package cn.com.quademex.http;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.http.bean.SignBean;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.PublicDataUtils;

/**
 * 启动时的网络初始化：向服务器取签名密钥（发送短信等接口的 signKey）
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        String req = new RequestParams.Builder(BaseApplication.getContext())
                .setSchema("sign")
                .setType("getSignKey")
                .setJsessionId(PublicDataUtils.getInstance(BaseApplication.getContext()).getJsessionId())
                .build().toString();
        new ApiClient.Builder(BaseApplication.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/sign/getSignKey")
                .addHeader("req", req)
                .build2()
                .post(new ApiSubscriber<SignBean>() {
                    @Override
                    public void onNext(SignBean signBean) {
                        PublicDataUtils.getInstance(BaseApplication.getContext()).setSignToken(signBean.signToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passing null makes ApiSubscriber neither show a toast nor log, so a
                        // failed fetch is silent and the stored token keeps its old value.
                        super.onError(null);
                    }
                });
    }

    /**
     * 地址的协议、主机和端口部分，以 "/" 结尾，如 https://app.mall.example/
     */
    public static String getBaseUrl(String fullUrl) {
        int hostStart = fullUrl.indexOf("://") + 3;
        int pathStart = fullUrl.indexOf('/', hostStart);
        return pathStart < 0 ? fullUrl + "/" : fullUrl.substring(0, pathStart + 1);
    }
}
