/*
 * Public-field model of one product page: price and stock, shop and brand, favourite flag,
 * pictures, promotions, services, specifications and reviews, with a nested class for each list.
 * For specifications, Sku lists a type's values and their choose state, while SkuRule maps a full
 * combination of values to a productId.
 */
package com.ixrabex.shop.shopdetails.model.bean;

import java.util.List;

/**
 * 内容摘要：商品详情
 */

public class ShopDetailsBean {

    public String productId;
    public String productLable;
    public String productName;
    public String productTitle;
    public String salePrice;
    public String activityPrice;//活动价，没有活动时为空
    public String activityIds;//商品参加的活动id，逗号隔开
    public int stock;//库存
    public int sales;//销量

    public String shopId;
    public String sellerId;
    public String shopName;
    public String shopUrl;
    public int merchantType;//1 自营 2 商家
    public String categoryId;
    public String brandId;
    public String brandName;

    /**
     * A string rather than a boolean, so compare it with "1"; null or any other value means not
     * favourited.
     */
    public String collection;//"1" 已收藏
    public String sku;//当前商品的规格

    public List<String> pictures;//商品图片
    public List<Promotion> promotions;//促销活动
    public List<ShopService> services;//服务
    public List<Sku> skuList;//规格
    public List<SkuRule> skuRules;//规格组合

    public int commentCount;//评价数
    public String favorRate;//好评率
    public List<CommentChild> comments;//评价

    /**
     * 评价
     */
    public static class CommentChild {
        public String addTime;
        public String evaluateDesc;
        public String nickName;
        public String sku;
        public float quality;
    }

    /**
     * 促销活动
     */
    public static class Promotion {
        public String activityId;
        public String activityName;
    }

    /**
     * 服务
     */
    public static class ShopService {
        public String serviceName;
        public String serviceInfo;
    }

    /**
     * 规格类型，如 颜色
     */
    public static class Sku {
        public String skuType;
        public List<SkuChild> skuAttrList;
    }

    /**
     * 规格值，如 红色；chooseStatus 1 选中 0 可选 -1 不可选
     */
    public static class SkuChild {
        /**
         * An int rather than a boolean, because there are three states.
         */
        public int chooseStatus;
        public String skuTypeValue;
    }

    /**
     * 规格组合：一组规格值对应的商品
     */
    public static class SkuRule {
        public String productId;
        public List<String> skuTypeValueAll;
    }
}
