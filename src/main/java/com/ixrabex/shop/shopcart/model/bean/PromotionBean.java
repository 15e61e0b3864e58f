/*
 * Read-only model of one promotion's product list: a page count, the activity description and
 * type, and one DataBean per product. Every field is exposed through getters only, with no
 * setters, so nothing here can change a loaded value.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：活动商品列表
 */

public class PromotionBean {

    private int pages;
    private String activityInfo;//活动说明
    private int activityType;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public int getActivityType() {
        return activityType;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One product in the promotion. Prices stay as strings, and merchantType is a string here,
     * unlike the int in ShopDetailsBean.
     */
    public static class DataBean {

        private String productId;
        private String activityId;
        private String productName;
        private String productTitle;
        private String productLable;
        private String productImgUrl;
        private String salePrice;
        private String activityPrice;
        private String merchantType;
        private int sellOut;//1 下架

        public String getProductId() {
            return productId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductLable() {
            return productLable;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public int getSellOut() {
            return sellOut;
        }
    }
}
