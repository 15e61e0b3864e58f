/*
 * Shows the user's orders as five swipeable tabs and opens on the tab chosen by the caller.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.adapter.AllOrderViewPagerAdapter;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价五个标签；order_flag 为打开时的标签
 */
public class AllOrderActivity extends BaseActivity {

    @Override
    protected int layoutID() {
        return R.layout.activity_all_order;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的订单");
        ViewPager viewPager = (ViewPager) findViewById(R.id.order_view_pager);
        // The title array order fixes the tab indices, so reordering it changes what each
        // order_flag value opens.
        viewPager.setAdapter(new AllOrderViewPagerAdapter(getSupportFragmentManager(), new String[]{"全部", "待付款", "待发货", "待收货", "待评价"}));
        // Defaults to 0, the first tab; for example, 2 opens the third title, 待发货.
        viewPager.setCurrentItem(getIntent().getIntExtra("order_flag", 0));
    }
}
