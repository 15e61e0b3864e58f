/*
 * Implements the sample calls by building a new ApiClient on each call from the stored context,
 * with that call's path and headers. It then starts a GET, POST or file upload that reports to the
 * given subscriber, and returns the Subscription from the client. After detachBiz sets the context
 * to null, later calls build their client with a null context.
 */
package com.ixrabex.shop.sample.model.biz;

import android.content.Context;
import android.os.Environment;

import cn.com.quademex.base.BaseBean;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.ImageUtils;

import com.ixrabex.shop.sample.model.bean.TextFieldsBean;

import java.io.File;

import rx.Subscription;
import rx.Subscriber;

public class SampleBizImpl implements SampleBiz {

    private Context context;

    public SampleBizImpl(Context context) {
        this.context = context;
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {
        this.context = null;
    }

    /**
     * GET to index/getcity under baseUrl2; every header value is a fixed literal.
     */
    @Override
    public Subscription getCity(Subscriber<BaseBean> subscriber, String cityName, String cityCode) {
        //demo1 get请求
        ApiClient mClient = new ApiClient.Builder(context)
                .baseUrl2("https://api.example/")
                .apiPath("index/getcity")
                .addExtraHeader("testHeader1", "1111")
                .addExtraHeader("testHeader2", "2222")
                .addHeader("citycode", "bj")
                .addHeader("dataversion", "0")
                .connectTimeout(60000L)
                .enableLogging(false)
                .build2();

        // get starts the request and returns its Subscription; the response goes to the
        // subscriber.
        Subscription subscription = mClient.get(subscriber);
        return subscription;
    }

    /**
     * POST to community/evaluation. The timestamp is taken in milliseconds each time the method
     * runs, so each call sends a new value.
     */
    @Override
    public Subscription postEvaluation(Subscriber<BaseBean> subscriber, String cityName, String cityCode) {

        //demo2 post请求
        String timestamp = System.currentTimeMillis() + "";
        // Values are added through both addExtraHeader and addHeader. All of them are fixed except
        // the timestamp and uid, which takes the device IMEI from DeviceUtils.
        ApiClient mClient = new ApiClient.Builder(context)
                .baseUrl2("https://api.example/")
                .apiPath("community/evaluation")
                .addExtraHeader("version", "2.3")
                .addExtraHeader("timestamp", timestamp)
                .addExtraHeader("User-Agent", "esfapp-android")
                .addHeader("auth_debug", "AUTH_DEBUG_PLACEHOLDER")
                .addHeader("uid", DeviceUtils.getIMEI(context))
                .addHeader("mobile", "")
                .addHeader("citycode", "bj")
                .addHeader("sinaid", "1276")
                .addHeader("mark", "5")
                .addHeader("tags", "3")
                .addHeader("description", "哈哈哈")
                .addHeader("picurls", "")
                .connectTimeout(60000L)
                .enableLogging(false)
                .build2();

        Subscription subscription = mClient.post(subscriber);
        return subscription;
    }

    /**
     * Compresses one image file from the external storage root with ImageUtils.compressImage and
     * attaches the result under the name filedata.
     */
    @Override
    public Subscription uploadPhoto(Subscriber<BaseBean> subscriber, String cityName, String cityCode) {
        //demo3 上传
        File image = ImageUtils.compressImage(Environment.getExternalStorageDirectory() + "/b77495eef01f3a29e9c76f159125bc315d607cfa.jpg");

        // No baseUrl2 is set here; apiPath carries the full upload URL instead.
        ApiClient mClient = new ApiClient.Builder(context)
                .apiPath("http://upload.example/community/uploadphoto")
                .addExtraHeader("version", "2.3")
                .addExtraHeader("timestamp", +System.currentTimeMillis() + "")
                .addExtraHeader("User-Agent", "esfapp-android")
                .addHeader("auth_debug", "AUTH_DEBUG_PLACEHOLDER")
                .addHeader("citycode", "bj")
                .addFile("filedata", image)
                .connectTimeout(60000L)
                .enableLogging(false)
                .build2();

        // uploadFiles sends the attached file and reports to the subscriber in the same way as get
        // and post.
        Subscription subscription = mClient.uploadFiles(subscriber);
        return subscription;
    }

    /**
     * Builds a RequestParams object with fixed schema, type, device and account values and
     * converts it to a string. That string is appended to the path as the req query parameter, and
     * the request is sent with POST.
     */
    @Override
    public Subscription login(Subscriber<TextFieldsBean> subscriber) {
        String req = new RequestParams.Builder(context)
                .setSchema("malllogin")
                .setType("login")
                .setDeviceId("131qeq1133")
                .setDeviceType("1")
                .setNetWorkType("1")
                .setJsessionId("")
                .putData("account", "13900000000")
                .putData("mobileCode", "000000")
                .build().toString();

        ApiClient mClient = new ApiClient.Builder(context)
                .baseUrl2("http://10.1.194.58:8093/")
                .apiPath("malllogin/login?req=" + req)
                .connectTimeout(60000L)
                .enableLogging(false)
                .build2();

        Subscription subscription = mClient.post(subscriber);
        return subscription;
    }
}
