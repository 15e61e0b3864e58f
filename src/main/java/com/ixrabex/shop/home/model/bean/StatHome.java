/*
 * Supplies analytics labels for home-page events and sends them through AppliedStatistics. init
 * fills seven maps, one per event category, each keyed by the same seven channel display names.
 * Each map yields a HomeEventBean holding a Chinese and an English label. The getters look up a
 * label pair, and HomeEventBean.sendEvent posts it with an event id such as ID_SPECIAL. unInit
 * drops four of the maps; after that those getters return an empty bean whose sendEvent does
 * nothing, until init is called again.
 */
package com.ixrabex.shop.home.model.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.com.quademex.utils.statistics.AppliedStatistics;

import java.util.HashMap;

public class StatHome {

    // 渠道
    public static final String ID_CHANNEL = "channel";
    // 专题
    public static final String ID_SPECIAL = "topic";
    // 广告
    public static final String ID_AD = "ad";
    // 轮播图
    public static final String ID_BANNER = "banner";
    // 首页消息
    public static final String ID_MSG = "msg";
    // 收藏
    public static final String ID_COLLECT = "collection";
    // 取消收藏
    public static final String ID_CANCEL_COLLECT = "collection_cancel";
    // 商品详情
    public static final String ID_GOODS_DETAIL = "goods_detail";
    // 抢红包
    public static final String ID_GRAB_RED_PACKET = "red_packets";


    /**
     * Public and mutable, so any caller can change the labels every later lookup will see.
     */
    public HashMap<String, HomeEventBean> channelStatMap;
    public HashMap<String, HomeEventBean> specialStatMap;
    public HashMap<String, HomeEventBean> adStatMap;
    public HashMap<String, HomeEventBean> bannerStatMap;
    public HashMap<String, HomeEventBean> collectStatMap;
    public HashMap<String, HomeEventBean> cancelCollectStatMap;
    public HashMap<String, HomeEventBean> goodsDetailStatMap;


    /**
     * Calls init, so the maps are filled as soon as an instance exists. Because the constructor is
     * public, instances other than the shared one can be made.
     */
    public StatHome() {
        init();
    }

    /**
     * Holder idiom: instance is created when the holder class is first loaded, on the first
     * getInstance call. JVM class initialisation runs that creation once.
     */
    private static class SingletonHolder {
        static StatHome instance = new StatHome();
    }

    public static StatHome getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Builds new maps each time, so calling init again after unInit restores every lookup.
     */
    public void init() {
        channelStatMap = new HashMap<>();

        // For example, key "推荐" maps to cn "频道_推荐" and en "recommend". The cn label is the
        // category prefix plus the channel name.
        channelStatMap.put("推荐", new HomeEventBean("频道_推荐", "recommend"));
        channelStatMap.put("食品安全", new HomeEventBean("频道_食品安全", "food_safety"));
        channelStatMap.put("X愉悦", new HomeEventBean("频道_X愉悦", "x_peasure"));
        channelStatMap.put("自营馆", new HomeEventBean("频道_自营馆", "self"));
        channelStatMap.put("新人礼包", new HomeEventBean("频道_新人礼包", "new_packs"));
        channelStatMap.put("生活馆", new HomeEventBean("频道_生活馆", "living_museum"));
        channelStatMap.put("服饰鞋包", new HomeEventBean("频道_服饰鞋包", "clothing_shoes_package"));

        specialStatMap = new HashMap<>();

        specialStatMap.put("推荐", new HomeEventBean("专题_推荐", "recommend"));
        specialStatMap.put("食品安全", new HomeEventBean("专题_食品安全", "food_safety"));
        specialStatMap.put("X愉悦", new HomeEventBean("专题_X愉悦", "x_peasure"));
        specialStatMap.put("自营馆", new HomeEventBean("专题_自营馆", "self"));
        specialStatMap.put("新人礼包", new HomeEventBean("专题_新人礼包", "new_packs"));
        specialStatMap.put("生活馆", new HomeEventBean("专题_生活馆", "living_museum"));
        specialStatMap.put("服饰鞋包", new HomeEventBean("专题_服饰鞋包", "clothing_shoes_package"));

        adStatMap = new HashMap<>();

        adStatMap.put("推荐", new HomeEventBean("广告_推荐", "recommend"));
        adStatMap.put("食品安全", new HomeEventBean("广告_食品安全", "food_safety"));
        adStatMap.put("X愉悦", new HomeEventBean("广告_X愉悦", "x_peasure"));
        adStatMap.put("自营馆", new HomeEventBean("广告_自营馆", "self"));
        adStatMap.put("新人礼包", new HomeEventBean("广告_新人礼包", "new_packs"));
        adStatMap.put("生活馆", new HomeEventBean("广告_生活馆", "living_museum"));
        adStatMap.put("服饰鞋包", new HomeEventBean("广告_服饰鞋包", "clothing_shoes_package"));

        bannerStatMap = new HashMap<>();

        bannerStatMap.put("推荐", new HomeEventBean("轮播图_推荐", "recommend"));
        bannerStatMap.put("食品安全", new HomeEventBean("轮播图_食品安全", "food_safety"));
        bannerStatMap.put("X愉悦", new HomeEventBean("轮播图_X愉悦", "x_peasure"));
        bannerStatMap.put("自营馆", new HomeEventBean("轮播图_自营馆", "self"));
        bannerStatMap.put("新人礼包", new HomeEventBean("轮播图_新人礼包", "new_packs"));
        bannerStatMap.put("生活馆", new HomeEventBean("轮播图_生活馆", "living_museum"));
        bannerStatMap.put("服饰鞋包", new HomeEventBean("轮播图_服饰鞋包", "clothing_shoes_package"));

        collectStatMap = new HashMap<>();

        // Unlike the maps above, the cn label here is the bare channel name, with no category
        // prefix.
        collectStatMap.put("推荐", new HomeEventBean("推荐", "recommend"));
        collectStatMap.put("食品安全", new HomeEventBean("食品安全", "food_safety"));
        collectStatMap.put("X愉悦", new HomeEventBean("X愉悦", "x_peasure"));
        collectStatMap.put("自营馆", new HomeEventBean("自营馆", "self"));
        collectStatMap.put("新人礼包", new HomeEventBean("新人礼包", "new_packs"));
        collectStatMap.put("生活馆", new HomeEventBean("生活馆", "living_museum"));
        collectStatMap.put("服饰鞋包", new HomeEventBean("服饰鞋包", "clothing_shoes_package"));

        cancelCollectStatMap = new HashMap<>();

        // Both labels carry a cancel marker, for example "推荐_取消收藏" and "recommend_cancel".
        cancelCollectStatMap.put("推荐", new HomeEventBean("推荐_取消收藏", "recommend_cancel"));
        cancelCollectStatMap.put("食品安全", new HomeEventBean("食品安全_取消收藏", "food_safety_cancel"));
        cancelCollectStatMap.put("X愉悦", new HomeEventBean("x愉悦_取消收藏", "x_peasure_cancel"));
        cancelCollectStatMap.put("自营馆", new HomeEventBean("自营馆_取消收藏", "self_cancel"));
        cancelCollectStatMap.put("新人礼包", new HomeEventBean("新人礼包_取消收藏", "new_packs_cancel"));
        cancelCollectStatMap.put("生活馆", new HomeEventBean("生活馆_取消收藏", "living_museum_cancal"));
        cancelCollectStatMap.put("服饰鞋包", new HomeEventBean("服饰鞋包_取消收藏", "clothing_shoes_package_cancel"));

        goodsDetailStatMap = new HashMap<>();

        // The labels here match the bannerStatMap entries one for one.
        goodsDetailStatMap.put("推荐", new HomeEventBean("轮播图_推荐", "recommend"));
        goodsDetailStatMap.put("食品安全", new HomeEventBean("轮播图_食品安全", "food_safety"));
        goodsDetailStatMap.put("X愉悦", new HomeEventBean("轮播图_X愉悦", "x_peasure"));
        goodsDetailStatMap.put("自营馆", new HomeEventBean("轮播图_自营馆", "self"));
        goodsDetailStatMap.put("新人礼包", new HomeEventBean("轮播图_新人礼包", "new_packs"));
        goodsDetailStatMap.put("生活馆", new HomeEventBean("轮播图_生活馆", "living_museum"));
        goodsDetailStatMap.put("服饰鞋包", new HomeEventBean("轮播图_服饰鞋包", "clothing_shoes_package"));

    }

    /**
     * With the map present, a name not among the seven keys returns null, not an empty bean, so
     * callers need a null check. Only after unInit has nulled the map does this return
     * emptyBean().
     */
    public HomeEventBean getChannelEventBean(String channelName) {
        return channelStatMap != null ? channelStatMap.get(channelName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getSpecialEventBean(String specialName) {
        return specialStatMap != null ? specialStatMap.get(specialName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getAdEventBean(String adName) {
        return adStatMap != null ? adStatMap.get(adName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getBannerEventBean(String bannerName) {
        return bannerStatMap != null ? bannerStatMap.get(bannerName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getCollectionEventBean(String collectionName) {
        return collectStatMap != null ? collectStatMap.get(collectionName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getCancelCollectionEventBean(String collectionName) {
        return cancelCollectStatMap != null ? cancelCollectStatMap.get(collectionName) : HomeEventBean.emptyBean();
    }

    public HomeEventBean getGoodsDetailEventBean(String detailName) {
        return goodsDetailStatMap != null ? goodsDetailStatMap.get(detailName) : HomeEventBean.emptyBean();
    }

    /**
     * Clears and nulls only the channel, special, ad and banner maps. The collect, cancel-collect
     * and goods-detail maps stay filled, and their getters keep returning entries.
     */
    public void unInit() {
        if (channelStatMap != null) {
            channelStatMap.clear();
            channelStatMap = null;
        }
        if (specialStatMap != null) {
            specialStatMap.clear();
            specialStatMap = null;
        }
        if (adStatMap != null) {
            adStatMap.clear();
            adStatMap = null;
        }
        if (bannerStatMap != null) {
            bannerStatMap.clear();
            bannerStatMap = null;
        }
    }


    // 点击抢红包
    public void sendGrabRedPacketEvent(Context context) {
        // Sends only the event id, with no type_en or type_cn parameters.
        AppliedStatistics.onEvent(context, ID_GRAB_RED_PACKET);
    }

    // 点击消息
    public void sendClickMsgEvent(Context context) {
        // Uses a fixed label pair instead of a map lookup, so it does not depend on init or
        // unInit.
        new HomeEventBean("首页", "home").sendEvent(context, ID_MSG);
    }


    /**
     * Pairs a Chinese and an English label. sendEvent attaches both to an event.
     */
    public static class HomeEventBean {

        public String statCn;
        public String statEn;

        public HomeEventBean(String statCn, String statEn) {
            this.statCn = statCn;
            this.statEn = statEn;
        }

        /**
         * Both labels are empty, so isNotEmpty is false and sendEvent on this bean does nothing.
         */
        public static HomeEventBean emptyBean() {
            return new HomeEventBean("", "");
        }

        /**
         * Posts event with a parameter map of type_en and type_cn. Nothing is sent if either label
         * is missing.
         */
        public void sendEvent(Context context, String event) {
            if (isNotEmpty()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type_en", statEn);
                map.put("type_cn", statCn);
                AppliedStatistics.onEvent(context, event, map);
            }
        }

        /**
         * TextUtils.isEmpty is true for null or zero length, so a null or "" in either label
         * suppresses the event.
         */
        private boolean isNotEmpty(){
            return !TextUtils.isEmpty(statEn)&&!TextUtils.isEmpty(statCn);
        }
    }
}
