/*
 * Home-page section ViewHolder with a banner image, a bottom divider and a horizontally scrolling
 * goods list. The constructor finds the views and sets the list up with a horizontal
 * LinearLayoutManager and a white divider of size divider_size_10 between items. Filling the list
 * and the banner happens wherever the holder is bound.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixrabex.shop.R;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

/**
 * 首页专区ViewHolder
 */
public class SpecificHolder extends RecyclerView.ViewHolder {
  public RecyclerView goodsRv;
  public ImageView bannerIv;
  public final View divider;
  private Context context;

  public SpecificHolder(final View v) {
    super(v);
    goodsRv = (RecyclerView) v.findViewById(R.id.home_fragment_item_normal_rv);
    bannerIv = (ImageView) v.findViewById(R.id.home_fragment_item_normal_banner_iv);
    context = v.getContext();

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    goodsRv.setLayoutManager(linearLayoutManager);
    // Item decorations add up, so the divider is added once here in the constructor; adding it on
    // each bind would stack extra gaps between items.
    goodsRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).colorResId(R.color.white).sizeResId(R.dimen.divider_size_10).build());
    divider = v.findViewById(R.id.item_normal_divider);


  }
}
