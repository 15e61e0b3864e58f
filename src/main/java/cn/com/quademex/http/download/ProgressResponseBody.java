/*
 * Wraps an OkHttp response body so every read from its source is counted and reported to a
 * ProgressListener on the main thread. The counts add the resume offset, so the reported position
 * and total describe the whole file rather than only this response. The listener is held weakly
 * and is skipped once it has been collected.
 */
package cn.com.quademex.http.download;

import android.os.Handler;
import android.os.Looper;

import cn.com.quademex.utils.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装完成的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {
    //实际的待包装响应体
    private ResponseBody responseBody;

    //相对初始位置断点续传开始位置
    private long startOffset = 0;

    private WeakReference<ProgressListener> listenerRef;

    /**
     * Bound to the main looper, so listener calls land on the UI thread whichever thread reads the
     * body.
     */
    private Handler handler;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * The latest percentage, shared with the runnables posted to the handler.
     */
    private float progress;

    public ProgressResponseBody(ResponseBody responseBody, long startOffset, ProgressListener listener) {
        this.responseBody = responseBody;
        this.startOffset = startOffset;
        this.listenerRef = new WeakReference<>(listener);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once so every caller reads the same counted stream; wrapping again would start a
        // new count from zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, final long byteCount) throws IOException {
                try {
                    long bytesReadSoFar = super.read(sink, byteCount);
                    // End of stream (-1) adds nothing to the count.
                    bytesRead += bytesReadSoFar != -1 ? bytesReadSoFar : 0;
                    if (listenerRef != null) {
                        // Example: offset 4000, content length 6000 and 3000 bytes read give 7000
                        // / 10000 = 0.7. The next line turns this into 70.0, a percentage with two
                        // decimals.
                        progress = (bytesRead + startOffset) * 1.0f / (responseBody.contentLength() + startOffset);
                        progress = Math.round(progress * 10000) * 1.0f / 100;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // bytesRead and progress are read when the runnable runs, not when
                                // it was posted, so each post reports the latest values. A count
                                // of zero is not reported.
                                if(bytesRead!=0 && listenerRef.get()!=null) {
                                    listenerRef.get().onProgress(bytesRead + startOffset, responseBody.contentLength() + startOffset, progress);
                                    Logger.d("responseBody.contentLength()="+responseBody.contentLength());
                                }
                            }
                        });
                    }
                    return bytesReadSoFar;
                } catch (IOException e) {
                    // A failed read resets the count and drops this handler's queued posts, so no
                    // stale progress is delivered after the error.
                    bytesRead = 0;
                    handler.removeCallbacksAndMessages(null);
                    throw e;
                }
            }
        };
    }

}
