/*
 * Home-page ViewHolder that places up to ten ad images into fixed slots and turns a tap on a slot
 * into analytics events plus navigation. setView resets every slot to a placeholder, then puts
 * each ad in the slot named by its position code and attaches a listener. That listener reports to
 * StatHome and StatisticsUtils under the current channel name and then calls setClickByType, which
 * picks the target screen from the ad's URL type. The view's context must be a BaseActivity,
 * because the constructor casts it.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.StatHome;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SpecificAdHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_ad_bottom_divider) public View divider;

  @BindView(R.id.specific_ad_image_1) ImageView imageView1;
  @BindView(R.id.specific_ad_image_2) ImageView imageView2;
  @BindView(R.id.specific_ad_image_3) ImageView imageView3;
  @BindView(R.id.specific_ad_image_4) ImageView imageView4;
  @BindView(R.id.specific_ad_image_5) ImageView imageView5;
  @BindView(R.id.specific_ad_image_6) ImageView imageView6;
  @BindView(R.id.specific_ad_image_7) ImageView imageView7;
  @BindView(R.id.specific_ad_image_8) ImageView imageView8;
  @BindView(R.id.specific_ad_image_9) ImageView imageView9;
  @BindView(R.id.specific_ad_image_10) ImageView imageView10;


  private BaseActivity context;
  private String channelName;
  /**
   * Slot order: index 0 is imageView1 and index 9 is imageView10, so position code n maps to index
   * n-1.
   */
  private final List<ImageView> imageViews;

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public SpecificAdHolder(View v, String channelName) {
    super(v);
    setChannelName(channelName);
    context = (BaseActivity) v.getContext();
    // Binding must come before the list is built; otherwise Arrays.asList would capture fields
    // that are still null.
    ButterKnife.bind(this, v);
    imageViews = Arrays.asList(imageView1, imageView2, imageView3, imageView4, imageView5,
        imageView6, imageView7, imageView8, imageView9, imageView10);
  }

  public void setView(final List<HomeListBean.AdListBean> adList) {
    // Resetting first keeps images from a previously bound ad list out of slots the new list
    // leaves empty.
    for (ImageView imageView : imageViews) {
      imageView.setImageResource(R.drawable.image_default);
    }
    // The loop stops at whichever is smaller, the ad count or the slot count, so only the first
    // ten ads are considered even if later ones carry valid codes.
    for (int i = 0; i < adList.size() && i <imageViews.size(); i++) {
      final HomeListBean.AdListBean adListBean = adList.get(i);
      // Codes are 1-based: code 3 gives pos 2, the third slot, while code 0 or 11 falls outside
      // and the ad is skipped. If two ads share a code, the later one replaces the earlier one's
      // image and listener.
      int pos = adListBean.getPositionCode() - 1;
      if (pos < 0 || pos >= imageViews.size()) {
        continue;
      }
      GlideUtils.loadImage(context, imageViews.get(pos), adListBean.getPictureAddr());
      // The listener keeps the list index, not the slot, and reads the ad back from adList when
      // the tap happens.
      final int finalI = i;
      imageViews.get(pos).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // channelName is read when the tap happens, so calling setChannelName later changes the
          // label of events from slots that are already bound.
          StatHome.HomeEventBean homeEventBean = StatHome.getInstance().getAdEventBean(channelName);
          if (homeEventBean != null)
            homeEventBean.sendEvent(v.getContext(), "ad");
          HashMap map = new HashMap<>();
          map.put("分类名称", adList.get(finalI).getAdName());
          StatisticsUtils.track("点击-首页-" + channelName + "-分类", map);
          setClickByType(adList.get(finalI));
        }
      });
    }
  }

  private void setClickByType(HomeListBean.AdListBean adListBean){
    // An ad without a URL type or URL is ignored, and so is any type that the switch does not
    // list.
    if(adListBean == null || TextUtils.isEmpty(adListBean.getAdUrlType()) || TextUtils.isEmpty(adListBean.getAdUrl())){
      return;
    }

    switch (adListBean.getAdUrlType()){// 1营销活动 2商品 3品牌 4、5、6网页
      case "1":
        // For types 1 to 3, the ad URL value is passed on as an id extra: activityId, productId or
        // brandId respectively.
        Intent intent1 = new Intent(context,ShopCartPromotionActivity.class);
        intent1.putExtra("activityId",adListBean.getAdUrl());
        context.startActivity(intent1);
        break;
      case "2":
        Intent intent2 = new Intent(context,ShopDetailsActivity.class);
        intent2.putExtra("productId",adListBean.getAdUrl());
        intent2.putExtra("productLable",adListBean.getProductLable());
        context.startActivity(intent2);
        break;
      case "3":
        Intent intent3 = new Intent(context,ShopListActivity.class);
        intent3.putExtra("brandId",adListBean.getAdUrl());
        intent3.putExtra("BrandName",adListBean.getAdName());
        context.startActivity(intent3);
        break;
      case "4":
      case "5":
      case "6":
        WebViewActivity.start(context,adListBean.getAdUrl(),adListBean.getAdName());
        break;
    }
  }
}
