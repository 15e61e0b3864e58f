/*
 * Page start and finish hooks, registered through WebViewWrapper.setLoadStateListener on its
 * client.
 */
package com.ixrabex.shop.webview.callback;

/**
 * 用于处理webView 页面开始加载前，和加载远程资源结束之后的回调
 */

public interface IWebLoadStateListener {
    void onPageStart();

    void onPageFinished();
}
