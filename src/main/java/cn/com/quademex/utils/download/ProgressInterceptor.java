/*
 * An OkHttp interceptor that lets each request proceed, then returns the response with its body
 * wrapped in a ProgressResponseBody bound to one listener.
 */
package cn.com.quademex.utils.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载拦截器：包装响应体，读取时回调下载进度
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * One listener serves every response that passes through this interceptor.
     */
    private DownloadProgressListener listener;

    public ProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    /**
     * newBuilder keeps the status, headers and the rest of the response; only the body is
     * replaced.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //拦截
        Response originalResponse = chain.proceed(chain.request());
        //包装响应体并返回
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
