/*
 * Runs a JavaScript snippet in a WebView, using evaluateJavascript on KitKat and later and a
 * javascript: URL load on older releases.
 */
package com.ixrabex.shop.webview;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.com.quademex.utils.Logger;

public class JsUtils {
    private static final String TAG = "JsUtils";

    public static void runJavaScript(final WebView webView, final String script) {
        try {
            // Both paths add the javascript: prefix. The result is only logged, and any exception
            // is printed and swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger.d(TAG, "onReceiveValue " + s);
                    }
                });
            } else {
                webView.loadUrl("javascript:" + script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
