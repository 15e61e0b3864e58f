/*
 * Reuses the notice screen and, after the parent has built its list, swaps in an adapter for asset
 * changes.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;

import com.ixrabex.shop.usercenter.view.adapter.AssetsAdapter;

/**
 * 消息中心：资产变动（服务通知的页面，列表为资产变动）
 */
public class AssetsActivity extends NoticeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资产变动");
        // Runs after super.onCreate, so rvNotice already exists and the parent's adapter is
        // replaced.
        rvNotice.setAdapter(new AssetsAdapter(this));
    }
}
