/*
 * Binds up to three home-page ad images, one on the left and two stacked on the right, and opens a
 * screen chosen by each ad's link type when it is tapped. refreshUI first resets every slot to a
 * placeholder. It then loads each ad's picture into the slot given by its position code and
 * attaches a click listener. The listener sends a channel stat event, routes the ad through
 * setClickByType and tracks which slot was pressed. The channel name is read only when a click
 * happens, and the caller shows or hides the bottom divider.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.StatHome;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 描          述： banner 和 class 底下的  AD
 * ________________________________________________________
 */
public class AllAdHolder extends RecyclerView.ViewHolder {
    public ImageView itemAdLeft;
    public ImageView itemAdRightTop;
    public ImageView itemAdRightBottom;
    /**
     * Index order matters: positionCode minus one selects the slot, so 0 is left, 1 is right top
     * and 2 is right bottom.
     */
    private List<ImageView> imageViews;
    private final View adBottomDivider;
    /**
     * The listeners read this when clicked rather than when bound, so a later setChannelName call
     * changes the events sent by rows already bound.
     */
    private String channelName;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public AllAdHolder(final View view, String channelName) {
        super(view);
        setChannelName(channelName);
        itemAdLeft = (ImageView) view.findViewById(R.id.item_ad_left);
        itemAdRightTop = (ImageView) view.findViewById(R.id.item_ad_right_top);
        itemAdRightBottom = (ImageView) view.findViewById(R.id.item_ad_right_bottom);
        adBottomDivider = view.findViewById(R.id.item_ad_bottom_divider);
        imageViews = Arrays.asList(itemAdLeft, itemAdRightTop, itemAdRightBottom);
    }

    /**
     * Binds the ad list by slot position, not by list order, so an ad's placement depends only on
     * its position code.
     */
    public void refreshUI(final List<HomeListBean.AdListBean> adList) {
        //刷新时要把3个的都恢复,防止数据不正常
        for (int i = 0; i < imageViews.size(); i++) {
            // Slot 0 is the wide left slot and gets the 600x300 placeholder; the two right slots
            // get the 300x600 one.
            if (i == 0) {
                imageViews.get(i).setImageResource(R.drawable.image_default_600_300);
            } else {
                imageViews.get(i).setImageResource(R.drawable.image_default_300_600);
            }
        }

        // On a null or empty list the slots keep only the placeholders set above.
        if (Utils.isListEmpty(adList)) {
            return;
        }
        // The loop is bounded by both sizes, so at most three ads are read and any further ads are
        // ignored.
        for (int i = 0; i < adList.size() && i < imageViews.size(); i++) {
            HomeListBean.AdListBean adListBean = adList.get(i);
            // Position codes are 1-based; for example, code 3 gives index 2, which is the
            // right-bottom slot.
            int positionCode = adListBean.getPositionCode() - 1;
            final int finalI = i;
            // Codes outside 1..3, such as 0 or 4, are skipped. If two ads share a code, the later
            // one replaces the earlier one's image and listener.
            if (positionCode < 0 || positionCode >= imageViews.size()) {
                continue;
            }
            GlideUtils.loadImage(AppContext.getContext(), imageViews.get(positionCode), adListBean.getPictureAddr());

            imageViews.get(positionCode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatHome.HomeEventBean adEventBean = StatHome.getInstance().getAdEventBean(channelName);
                    if (adEventBean != null) {
                        adEventBean.sendEvent(view.getContext(), "ad");
                    }

                    // finalI is the ad's list index, so the click opens the same bean whose
                    // picture was loaded into this slot.
                    setClickByType(adList.get(finalI));
                    // The view is compared by identity to pick the tracking label for the slot
                    // that was tapped.
                    if (view == itemAdLeft) {
                        StatisticsUtils.track("点击-首页-左侧板块");
                    }
                    if (view == itemAdRightTop) {
                        StatisticsUtils.track("点击-首页-右上板块");
                    }
                    if (view == itemAdRightBottom) {
                        StatisticsUtils.track("点击-首页-右下板块");
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless the bean exists and both its link type and its URL are non-empty.
     */
    private void setClickByType(HomeListBean.AdListBean adListBean) {
        if (adListBean == null) {
            return;
        }
        if (TextUtils.isEmpty(adListBean.getAdUrlType())) {
            return;
        }
        if (TextUtils.isEmpty(adListBean.getAdUrl())) {
            return;
        }
        Intent intent;
        String url;

        // Type 1 opens a promotion by activity id, 2 opens product details, 3 opens a brand's shop
        // list, 4 and 5 open a web page with the session id added, and 6 opens the URL as given;
        // other types are ignored.
        switch (adListBean.getAdUrlType()) {
            case "1":
                intent = new Intent(itemAdLeft.getContext(), ShopCartPromotionActivity.class);
                intent.putExtra("activityId", adListBean.getAdUrl());
                itemAdLeft.getContext().startActivity(intent);
                break;
            case "2":
                intent = new Intent(itemAdRightTop.getContext(), com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity.class);
                intent.putExtra("productId", adListBean.getAdUrl());
                intent.putExtra("productLable", adListBean.getProductLable());
                itemAdRightTop.getContext().startActivity(intent);
                break;
            case "3":
                intent = new Intent(itemAdRightTop.getContext(), ShopListActivity.class);
                intent.putExtra("brandId", adListBean.getAdUrl());
                intent.putExtra("BrandName", adListBean.getAdName());
                itemAdRightTop.getContext().startActivity(intent);
                break;
            case "4"://带用户
                // The current session id is appended as a jsessionId parameter after an ampersand;
                // type 4 titles the page with the shop name, while type 5 uses the ad name.
                url = adListBean.getAdUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId();
                WebViewActivity.start(itemAdRightTop.getContext(), url, adListBean.getShopName());
                break;
            case "5"://带用户
                url = adListBean.getAdUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId();
                WebViewActivity.start(itemAdRightTop.getContext(), url, adListBean.getAdName());
                break;
            case "6"://不带用户
                WebViewActivity.start(itemAdRightTop.getContext(), adListBean.getAdUrl(), adListBean.getAdName());
                break;
            default:
                break;
        }
    }

    /**
     * Uses VISIBLE and GONE, so hiding the divider also removes the space it takes up.
     */
    public void showBottomDivider() {
        adBottomDivider.setVisibility(View.VISIBLE);
    }

    public void hideBottomDivider() {
        adBottomDivider.setVisibility(View.GONE);
    }
}
