/*
 * Full-screen web page inside a WebViewWrapper. Callers go through start or startForResult, which
 * put the url and title extras in the intent. onCreate reads those extras, attaches a JsInterface
 * bound to the inner WebView and then loads the page. onDestroy destroys the JsInterface before
 * the web view.
 */
package com.ixrabex.shop.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.webview.callback.IReceiveTitle;

/**
 * 网页：标题为传入的标题，没有时用网页的标题；返回键先回退网页。
 * 网页容器 WebViewWrapper（加载进度、网页标题），网页通过 JsInterface 调用原生功能
 */
public class WebViewActivity extends BaseActivity {

    private static final String URL = "url";
    private static final String TITLE = "title";
    /**
     * Request code sent with startForResult, for the calling activity's onActivityResult.
     */
    public static final int REQUEST_CODE = 1100;

    private WebViewWrapper webView;
    private JsInterface jsInterface;

    public static void start(Context context, String url, String title) {
        context.startActivity(intent(context, url, title));
    }

    public static void startForResult(Activity activity, String url, String title) {
        activity.startActivityForResult(intent(activity, url, title), REQUEST_CODE);
    }

    private static Intent intent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(TITLE);
        // A missing title extra shows an empty title until a page title arrives, if one does.
        setTitle(title == null ? "" : title);
        webView = (WebViewWrapper) findViewById(R.id.web_view);
        // The page-title callback is registered only when the title is null or "", so a title
        // passed by the caller is never replaced.
        if (TextUtils.isEmpty(title)) {
            webView.setReceiveTitleCallBack(new IReceiveTitle() {
                @Override
                public void onReceiveTitle(String pageTitle) {
                    setTitle(pageTitle);
                }
            });
        }
        jsInterface = new JsInterface(webView.getWebView(), this);
        webView.addDefaultJsInterface(jsInterface);
        // The URL is loaded after the JsInterface is added, so the interface is already in place
        // when the page loads.
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        jsInterface.destroy();
        webView.destroy();
        super.onDestroy();
    }
}
