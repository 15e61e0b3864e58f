/*
 * WebView subclass that adds only the two standard view constructors, so it can be built in code
 * or inflated from XML.
 */
package com.ixrabex.shop.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebViewWrapper 中使用的 WebView
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
