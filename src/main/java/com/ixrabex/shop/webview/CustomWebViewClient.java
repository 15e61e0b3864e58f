/*
 * Drives a simulated loading bar for a WebView. Page start shows and resets the bar, then a
 * self-reposting Handler message moves the value up in three speed bands and stalls near the top.
 * Page finish cancels that and starts a quick run past 100, which hides the bar, clears
 * mProgressRunning and tells the listener. The callbacks and the handler share mProgress and
 * mProgressRunning, and the handler runs on the thread that built this client. Any SSL error
 * cancels the load.
 */
package com.ixrabex.shop.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrabex.shop.webview.callback.IWebLoadStateListener;

import java.lang.ref.WeakReference;

public class CustomWebViewClient extends WebViewClient {
    private static final int MESSAGE_UPDATE_PROGRESS = 0x201;

    private static final int MESSAGE_UPDATE_PROGRESS_TO_END = 0x202;

    private ProgressHandler mHandler;

    private IWebLoadStateListener iWebLoadStateListener;

    private boolean needShowProgress = true; // needShowProgress 默认显示进度条

    /**
     * Set from the first page start until the finish run completes. While it is set, a new page
     * start keeps the current mProgress.
     */
    private boolean mProgressRunning = false;

    private int mProgress = 0;

    private CommonProgressBar progressBar;

    public CustomWebViewClient(CommonProgressBar progressBar) {
        this.progressBar = progressBar;
        // Held weakly so queued delayed messages do not keep this client alive. The handler binds
        // to the current thread's Looper, so build the client on a thread that has one.
        mHandler = new ProgressHandler(new WeakReference<>(this));

    }

    public void setNeedShowProgress(boolean needShowProgress){
        this.needShowProgress = needShowProgress;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (needShowProgress) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (!mProgressRunning) {
                mProgress = 0;
                mProgressRunning = true;
                if (progressBar != null) {
                    progressBar.setProgress(mProgress);
                }
            }
            // Starts the slow loop. handleMessageUpdate reposts itself until the value passes 95.
            mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS));
        }

        if (iWebLoadStateListener != null) {
            iWebLoadStateListener.onPageStart();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pending slow steps are dropped first so they cannot keep pushing the value while the
        // finish run is going.
        mHandler.removeMessages(MESSAGE_UPDATE_PROGRESS);
        Message message = new Message();
        message.what = MESSAGE_UPDATE_PROGRESS_TO_END;
        mHandler.sendMessage(message);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    /**
     * Removes every pending message so no step touches the bar after teardown, and stops the end
     * callback from reaching the listener.
     */
    void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        iWebLoadStateListener = null;
    }

    public void setLoadStateListener(IWebLoadStateListener iWebLoadStateListener) {
        this.iWebLoadStateListener = iWebLoadStateListener;
    }

    private static class ProgressHandler extends Handler {
        WeakReference<CustomWebViewClient> outActivityReference;

        ProgressHandler(WeakReference<CustomWebViewClient> outActivityReference) {
            this.outActivityReference = outActivityReference;
        }

        @Override
        public void handleMessage(final Message msg) {
            if (outActivityReference == null || outActivityReference.get() == null) {
                return;
            }

            if (msg.what == MESSAGE_UPDATE_PROGRESS) {
                outActivityReference.get().handleMessageUpdate();
            } else if (msg.what == MESSAGE_UPDATE_PROGRESS_TO_END) {
                outActivityReference.get().handleMessageProgressEnd();
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Adds 1 per step and reposts with a delay chosen by band: below 40 every 6 ms, 40 to 84 every
     * 4 ms, 85 to 95 every 30 ms. From 0 that is about 240 ms to reach 40, 180 ms more to reach
     * 85, and 330 ms more to reach 96. At 96 no band matches, nothing is reposted, and the bar
     * waits for the finish run.
     */
    private void handleMessageUpdate() {
        if (mProgress < 40) { // 非顺滑进度条,快速到达40，调整间隔
            mProgress++;
            if (progressBar != null) {
                progressBar.setProgress(mProgress);
            }
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS), 6);
        } else if (mProgress >= 40 && mProgress < 85) { // 非顺滑进度条,快速到达85进度
            mProgress++;
            if (progressBar != null) {
                progressBar.setProgress(mProgress);
            }
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS), 4);
        } else if (mProgress >= 85 && mProgress <= 95) { // 85以后进度特别慢 调整间隔
            mProgress++;
            if (progressBar != null) {
                progressBar.setProgress(mProgress);
            }
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS), 30);
        }
    }

    /**
     * Adds 6 per step every 5 ms until the value reaches 100 or more. From 96, one step gives 102,
     * and the next message hides the bar, clears mProgressRunning and reports onPageFinished.
     */
    private void handleMessageProgressEnd() {
        if (mProgress < 100) { // 设置进度条快速进行，完成加载动作
            mProgress += 6;
            if (progressBar != null) {
                progressBar.setProgress(mProgress);
            }
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_UPDATE_PROGRESS_TO_END), 5);
        } else { // 进度完成，即刻结束进度动作
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            mProgressRunning = false;
            if (iWebLoadStateListener != null) {
                iWebLoadStateListener.onPageFinished();
            }
        }

    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default super call is skipped. Cancelling makes every page with a certificate error
        // fail to load.
        handler.cancel();
    }
}
