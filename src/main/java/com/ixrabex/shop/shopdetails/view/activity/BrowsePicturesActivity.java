/*
 * Full-screen image viewer: it reads a list of picture addresses and a start index from the
 * launching Intent, pages through them in a ViewPager and shows a "current/total" counter. The
 * counter is written once at start and again by a page listener each time a page is selected.
 */
package com.ixrabex.shop.shopdetails.view.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.view.adapter.BrowsePicturesAdapter;

import java.util.ArrayList;

/**
 * 浏览大图
 */
public class BrowsePicturesActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    private ArrayList<String> list;

    @Override
    protected int layoutID() {
        return R.layout.activity_browse_pictures;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must be present: the counter reads list.size() and the adapter gets the list as
        // is.
        list = getIntent().getStringArrayListExtra("list");
        // A missing "position" extra opens the first picture.
        int position = getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) findViewById(R.id.vp_pictures);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        viewPager.setAdapter(new BrowsePicturesAdapter(getSupportFragmentManager(), list));
        // Keeps the counter in step with swiping; the page index is zero-based, so page 0 of 4
        // reads "1/4".
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + list.size());
            }
        });
        // Jumping to the start page does not fire onPageSelected when that page is already current
        // (position 0), so the next line writes the counter directly; for position 2 of 5 it shows
        // "3/5".
        viewPager.setCurrentItem(position);
        tvIndex.setText((position + 1) + "/" + list.size());
    }
}
