/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody. It passes along the
 * current listener and a start offset parsed from the Content-Range header.
 */
package cn.com.quademex.http.download;

import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private WeakReference<ProgressListener> listener;

    /**
     * Held weakly. If the listener was never set or has been collected, responses get a null
     * listener and report nothing.
     */
    public void setListener(ProgressListener listener) {
        this.listener = new WeakReference<ProgressListener>(listener);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //拦截
        Response originalResponse = chain.proceed(chain.request());
        long startOffset = 0;
        try {
            String header = originalResponse.header("Content-Range");
            // Example: "bytes 4000-9999/10000" splits to "bytes 4000" and then "4000". A missing
            // header gives 0, and a malformed one is logged and also leaves 0.
            startOffset = !TextUtils.isEmpty(header)? Long.parseLong(header.split("-")[0].split(" ")[1]):0;
        } catch (Exception e){
            e.printStackTrace();
        }
        //包装响应体并返回
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), startOffset, listener==null?null:listener.get()))
                .build();
    }
}
