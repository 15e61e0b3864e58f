/*
 * Passes page titles from the WebView to an optional IReceiveTitle listener and leaves JavaScript
 * alerts to the default handling.
 */
package com.ixrabex.shop.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixrabex.shop.webview.callback.IReceiveTitle;

public class CustomWebChromClient extends WebChromeClient {
    private IReceiveTitle receiveTitle;

    public void setReceiveTitle(IReceiveTitle receiveTitle) {
        this.receiveTitle = receiveTitle;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // With no listener set, titles are dropped. The listener is called before the default
        // handling runs.
        if (receiveTitle != null) {
            receiveTitle.onReceiveTitle(title);
        }
        super.onReceivedTitle(view, title);
    }
}
