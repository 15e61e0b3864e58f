/*
 * Hosts the three coupon tabs in a ViewPager; CouponVpAdapter supplies the pages.
 */
package com.ixrabex.shop.order.view.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.view.adapter.CouponVpAdapter;

/**
 * 我的优惠券：未使用、已使用、已过期三个标签
 */
public class CouponListActivity extends BaseActivity {

    @Override
    protected int layoutID() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的优惠券");
        ViewPager viewPager = (ViewPager) findViewById(R.id.coupon_view_pager);
        // The array's length and order give the three tabs unused, used and expired, in that
        // order.
        viewPager.setAdapter(new CouponVpAdapter(getSupportFragmentManager(), new String[]{"未使用", "已使用", "已过期"}));
    }
}
