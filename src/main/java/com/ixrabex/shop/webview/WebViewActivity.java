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
 * 网页容器 WebViewEx + CustomWebViewClient（加载进度）+ CustomWebChromClient（网页标题）
 */
public class WebViewActivity extends BaseActivity {

    private static final String URL = "url";
    private static final String TITLE = "title";
    public static final int REQUEST_CODE = 1100;

    private WebViewEx webView;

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
        setTitle(title == null ? "" : title);
        webView = (WebViewEx) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient((CommonProgressBar) findViewById(R.id.web_progress)));
        CustomWebChromClient chromeClient = new CustomWebChromClient();
        if (TextUtils.isEmpty(title)) {
            chromeClient.setReceiveTitle(new IReceiveTitle() {
                @Override
                public void onReceiveTitle(String pageTitle) {
                    setTitle(pageTitle);
                }
            });
        }
        webView.setWebChromeClient(chromeClient);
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
        webView.destroy();
        super.onDestroy();
    }
}
