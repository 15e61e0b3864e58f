/*
 * Callback receiving a page title, registered through WebViewWrapper.setReceiveTitleCallBack.
 */
package com.ixrabex.shop.webview.callback;

public interface IReceiveTitle {
    void onReceiveTitle(String title);
}
