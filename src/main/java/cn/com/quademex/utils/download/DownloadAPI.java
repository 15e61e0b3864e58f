/*
 * Builds a Retrofit client for one download URL and streams the file to disk. The constructor
 * derives a base URL, adds an interceptor built from the subscriber for progress, and sets a
 * connect timeout. downloadAPK then requests the rest of the URL and writes the body in saveFile
 * on an IO thread. Completion or errors reach the subscriber on the main thread.
 */
package cn.com.quademex.utils.download;

import cn.com.quademex.http.HttpManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadAPI {
    private static final int DEFAULT_TIMEOUT = 6;//超时6秒
    public Retrofit retrofit;
    private FileSubscriber<ResponseBody> fileSubscriber;
    private String url;
    private String baseUrl;

    public DownloadAPI(FileSubscriber<ResponseBody> fileSubscriber, String url) {
        this.fileSubscriber = fileSubscriber;
        this.url = url;
        baseUrl = HttpManager.getBaseUrl(url);
        //手动创建一个OkHttpClient并设置超时时间
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(fileSubscriber);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)

                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    public void downloadAPK() {
        ApiInfo apiInfo = retrofit.create(ApiInfo.class);
        // The request path is the URL minus its first baseUrl.length() characters, so url must
        // begin with baseUrl. With a 20-character base, everything from index 20 on is requested.
        apiInfo.download(url.substring(baseUrl.length(), url.length()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        // A RuntimeException thrown by saveFile here ends the stream and reaches
                        // the subscriber's onError.
                        fileSubscriber.saveFile(responseBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileSubscriber);
    }
}
