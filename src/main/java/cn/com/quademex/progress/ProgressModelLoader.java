/*
 * Glide stream loader that fetches a URL with one shared OkHttp client and reports read progress
 * to a Handler. getResourceFetcher makes a new fetcher for each load. loadData runs the call
 * synchronously, wraps the body in ProgressResponseBody and returns its stream; cleanup closes
 * that body after Glide has read it, and cancel can stop the call. getId returns the URL, so the
 * URL alone identifies the image to Glide.
 */
package cn.com.quademex.progress;

import android.os.Handler;

import cn.com.quademex.utils.download.DownloadProgressListener;
import cn.com.quademex.utils.download.ProgressResponseBody;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @类介绍 带下载进度的 Glide 图片加载器：用 OkHttp 下载图片，
 * 读取过程中向 handler 发送 what == 1 的消息，arg1 为已读取字节数，arg2 为总字节数
 * 用法：Glide.with(context).using(new ProgressModelLoader(handler)).load(url)
 */
public class ProgressModelLoader implements StreamModelLoader<String> {
    /**
     * A single static client is shared by all loaders, so OkHttp reuses its connections across
     * images.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private Handler handler;

    public ProgressModelLoader(Handler handler) {
        this.handler = handler;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        return new ProgressDataFetcher(model, handler);
    }

    private static class ProgressDataFetcher implements DataFetcher<InputStream> {
        private String url;
        private Handler handler;
        private Call call;
        private ResponseBody responseBody;
        private volatile boolean isCancelled;

        ProgressDataFetcher(String url, Handler handler) {
            this.url = url;
            this.handler = handler;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request request = new Request.Builder().url(url).build();
            // The call is stored before the cancel check, so a cancel() that arrives after this
            // line can still abort execute().
            call = client.newCall(request);
            if (isCancelled) {
                // A load cancelled before the request started yields no stream.
                return null;
            }
            Response response = call.execute();
            if (!response.isSuccessful()) {
                // Closing the failed response releases its connection before the error reaches
                // Glide.
                response.close();
                throw new IOException("Request failed with code: " + response.code());
            }
            //包装响应体，读取时回调进度
            responseBody = new ProgressResponseBody(response.body(), new DownloadProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength) {
                    if (contentLength > 0) {//总长度未知时不报进度
                        // Both counts are cast to int to fit the Message fields arg1 and arg2, so
                        // sizes above Integer.MAX_VALUE bytes wrap around. For example, 51200 of
                        // 204800 bytes read sends what 1, arg1 51200 and arg2 204800.
                        handler.obtainMessage(1, (int) bytesRead, (int) contentLength).sendToTarget();
                    }
                }
            });
            return responseBody.byteStream();
        }

        @Override
        public void cleanup() {
            if (responseBody != null) {
                // Closing the body also closes the stream that was handed to Glide.
                responseBody.close();
            }
        }

        @Override
        public String getId() {
            return url;
        }

        @Override
        public void cancel() {
            isCancelled = true;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
