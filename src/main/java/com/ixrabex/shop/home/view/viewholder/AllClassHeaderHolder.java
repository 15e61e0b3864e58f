/*
 * Binds the home header, which is made of an auto-playing image carousel of shuffling ads and a
 * red envelope panel with a countdown and an amount. refreshUI turns the bean's data list into
 * picture addresses. If there are none, it swaps the banner for the empty view and stops autoplay;
 * otherwise it configures and starts the banner. A banner click routes the tapped ad through
 * setClickByType and sends stat events. Callers fill and toggle the red envelope panel with
 * changeTimeUI, setRedEnvelopeAmount, showRedEnvelope and hideTimer, which swap the panel with the
 * bottom divider.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quademex.utils.GlideImageLoader;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.model.bean.HomeBaseBean;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.StatHome;
import com.ixrabex.shop.myspace.view.activity.GrabRedEnvelopeActivity;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 描          述： banner 和 抢红包模块
 * ________________________________________________________
 */
public class AllClassHeaderHolder extends RecyclerView.ViewHolder {
    private final Banner headerBanner;
    /**
     * Taken from the item view and used to start every activity this holder opens.
     */
    private final Context context;
    private final View redEnvelopeLayout;
    private TextView envelopRemainHour;
    private TextView envelopRemainMinute;
    private TextView envelopRemainSecond;
    private TextView envelopeAmount;
    private final View emptyView;
    private final ImageView redPacketBg;    // 抢红包的背景图
    private final View bottomDivider;        //最下边的分割线
    private String channelName;
    /**
     * Chooses the tracking event name on banner clicks: the first channel uses a fixed name, and
     * other channels embed channelName.
     */
    private boolean isFirstChannel;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public AllClassHeaderHolder(View view, String channelName, boolean isFirstChannel) {
        super(view);
        setChannelName(channelName);
        this.isFirstChannel = isFirstChannel;
        headerBanner = (Banner) view.findViewById(R.id.header_top_banner);
        redEnvelopeLayout = view.findViewById(R.id.header_red_envelope_layout);
        envelopRemainHour = (TextView) view.findViewById(R.id.red_envelop_hour);
        envelopRemainMinute = (TextView) view.findViewById(R.id.red_envelop_minute);
        envelopRemainSecond = (TextView) view.findViewById(R.id.red_envelop_second);
        redPacketBg = (ImageView) view.findViewById(R.id.grab_red_packet_bg);
        context = view.getContext();
        // The click handler is attached only when the layout contains the red envelope panel.
        if (redEnvelopeLayout != null) {
            redEnvelopeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click sends the grab-red-packet stat, tracks the activity-slot event named
                    // for this activity, and then opens GrabRedEnvelopeActivity.
                    StatHome.getInstance().sendGrabRedPacketEvent(v.getContext());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("活动名称", "抢红包");
                    StatisticsUtils.track("点击-首页-活动位", map);
                    Intent intent = new Intent(context, GrabRedEnvelopeActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        envelopeAmount = (TextView) view.findViewById(R.id.red_envelope_amount);
        bottomDivider = view.findViewById(R.id.header_bottom_divider);
        emptyView = view.findViewById(R.id.banner_emptyView);
    }

    /**
     * Keeps list order, so banner position i corresponds to the ad at index i; returns an
     * immutable empty list for null or empty input.
     */
    private List<String> imageList(List<HomeListBean.ShufflingAdListBean> list) {
        List<String> images;
        if (Utils.isListEmpty(list)) {
            images = Collections.emptyList();
        } else {
            images = new ArrayList<>();
            for (HomeListBean.ShufflingAdListBean bean : list) {
                images.add(bean.getPictureAddr());
            }
        }
        return images;

    }

    public void refreshUI(HomeBaseBean beans) {
        // A null data list becomes an empty list, which leads to the hide branch below.
        final List<HomeListBean.ShufflingAdListBean> adList = checkData(beans.getData());
        final List<String> imageList = imageList(adList);
        if (Utils.isListEmpty(imageList)) {
            // The empty view takes the banner's place, and autoplay is stopped so that a hidden
            // banner does not keep cycling.
            hideBanner();
            if (headerBanner != null) {
                headerBanner.stopAutoPlay();
            }
        } else {
            showBanner();
            // The images, indicator, loader and delay are all set before start(), which applies
            // them; the delay of 5000 ms gives five seconds per page.
            headerBanner.setImages(imageList);
            headerBanner.setIndicatorGravity(BannerConfig.CENTER);
            headerBanner.setImageLoader(new GlideImageLoader());
            headerBanner.setDelayTime(5000);
            headerBanner.start();

            headerBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes adList directly, which holds because imageList was built
                    // from adList in the same order.
                    setClickByType(position, adList);
                    //各个频道广告点击埋点
                    StatHome.HomeEventBean bannerEventBean = StatHome.getInstance().getBannerEventBean(channelName);
                    if (bannerEventBean != null) {
                        bannerEventBean.sendEvent(context, "banner");
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("广告图名称", adList.get(position).getAdName());
                    // For example, a channel named Beauty that is not the first channel tracks
                    // "点击-首页-Beauty-banner".
                    StatisticsUtils.track(isFirstChannel ? "点击-轮播广告图" : "点击-首页-" + channelName + "-banner", map);
                }
            });
        }
    }

    private void hideBanner() {
        headerBanner.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showBanner() {
        headerBanner.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The raw list is returned through an unchecked conversion; its elements are not checked to be
     * shuffling-ad beans.
     */
    private List<HomeListBean.ShufflingAdListBean> checkData(List list) {
        return list == null ? Collections.<HomeListBean.ShufflingAdListBean>emptyList() : list;
    }

    /**
     * Uses the same link-type routing as the ad holder, but type 2 also sends a goods-detail stat
     * event, and types 4 and 5 share one branch titled with the ad name.
     */
    private void setClickByType(int position, List<HomeListBean.ShufflingAdListBean> adList) {
        HomeListBean.ShufflingAdListBean adListBean = adList.get(position);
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
        switch (adListBean.getAdUrlType()) {
            case "1":
                intent = new Intent(context, ShopCartPromotionActivity.class);
                intent.putExtra("activityId", adListBean.getAdUrl());
                context.startActivity(intent);
                break;
            case "2":
                StatHome.HomeEventBean goodsDetailEventBean = StatHome.getInstance().getGoodsDetailEventBean(channelName);
                if (goodsDetailEventBean != null) {
                    goodsDetailEventBean.sendEvent(context, "goods_detail");
                }

                intent = new Intent(context, com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity.class);
                intent.putExtra("productId", adListBean.getAdUrl());
                intent.putExtra("productLable", adListBean.getProductLable());
                context.startActivity(intent);
                break;
            case "3":
                intent = new Intent(context, ShopListActivity.class);
                intent.putExtra("brandId", adListBean.getAdUrl());
                intent.putExtra("BrandName", adListBean.getAdName());
                context.startActivity(intent);
                break;
            case "4"://带用户
            case "5"://带用户
                // The current session id is appended as a jsessionId parameter after an ampersand.
                url = adListBean.getAdUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId();
                WebViewActivity.start(context, url, adListBean.getAdName());
                break;
            case "6"://不带用户
                WebViewActivity.start(context, adListBean.getAdUrl(), adListBean.getAdName());
                break;
            default:
                break;
        }
    }

    /**
     * Sets the three strings exactly as passed; the caller does any padding or formatting.
     */
    public void changeTimeUI(String hour, String minute, String second) {
        envelopRemainHour.setText(hour);
        envelopRemainMinute.setText(minute);
        envelopRemainSecond.setText(second);
    }

    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        envelopeAmount.setText(redEnvelopeAmount);
    }

    /**
     * Hides the bottom divider while the panel is shown, so only one of the two separates the
     * header from the rows below it.
     */
    public void showRedEnvelope(String time) {
        bottomDivider.setVisibility(View.GONE);
        redEnvelopeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showRedEnvelope: the panel goes away and the divider comes back.
     */
    public void hideTimer() {
        redEnvelopeLayout.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.VISIBLE);
    }
}
