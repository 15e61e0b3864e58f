package com.ixrabex.shop.myspace.view.activity;

import android.os.Bundle;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.webview.CommonProgressBar;
import com.ixrabex.shop.webview.CustomWebViewClient;
import com.ixrabex.shop.webview.WebViewEx;

/**
 * 抢红包：首页红包倒计时进入的活动网页
 */
public class GrabRedEnvelopeActivity extends BaseActivity {

    private WebViewEx webView;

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
        setTitle("抢红包");
        webView = (WebViewEx) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient((CommonProgressBar) findViewById(R.id.web_progress)));
        webView.loadUrl("https://h.shop.example/#/grab_red_envelope?jsessionId=" + PublicDataUtils.getInstance(this).getJsessionId());
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
