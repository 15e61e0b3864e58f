/*
 * Opens the grab-red-envelope web page through WebViewActivity and adds the current session id to
 * its address.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.os.Bundle;

import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.webview.WebViewActivity;

/**
 * 抢红包：首页红包倒计时进入的活动网页
 */
public class GrabRedEnvelopeActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate, so the extras are already in the intent when the parent's
        // onCreate runs.
        getIntent().putExtra("url", "https://h.shop.example/#/grab_red_envelope?jsessionId="
                + PublicDataUtils.getInstance(this).getJsessionId());
        getIntent().putExtra("title", "抢红包");
        super.onCreate(savedInstanceState);
    }
}
