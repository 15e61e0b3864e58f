/*
 * Backs a home-screen list row holding a view pager and a row of dot images. The pager is
 * stretched to the screen width. When the holder receives page selections, the matching dot is
 * highlighted. A click opens the shop details screen.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.quademex.base.BaseApplication;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

/**
 * 首页推荐ViewHolder
 */
public class RecommendStoreHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener, View.OnClickListener {

  private Context context;
  private final ViewPager recommendViewPager;
  private final LinearLayout recommendDotsLayout;

  public RecommendStoreHolder(View v) {
    super(v);
    recommendViewPager = (ViewPager) v.findViewById(R.id.view_home_recommend_vp);
    // Overrides the pager's layout width with the display's width in pixels before layout, so the
    // pager spans the screen.
    recommendViewPager.getLayoutParams().width = BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    recommendDotsLayout = (LinearLayout) v.findViewById(R.id.recommend_dots_layout);
    context = v.getContext();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < recommendDotsLayout.getChildCount(); i++) {
      // Every child of the dots layout must be an ImageView, or this cast fails.
      ImageView dot = (ImageView) recommendDotsLayout.getChildAt(i);
      // Modulo wraps positions past the dot count: with 3 dots, position 7 selects dot 1. An empty
      // dots layout skips the loop, so no division by zero occurs.
      if (i == (position % recommendDotsLayout.getChildCount())) {
        dot.setImageResource(R.drawable.dot_select);
      } else {
        dot.setImageResource(R.drawable.dot_normal);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onClick(View v) {
    context.startActivity(new Intent(context, ShopDetailsActivity.class));
  }
}
