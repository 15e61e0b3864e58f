/*
 * Data holder for a page of products that a coupon applies to: a page count, a version flag and
 * the product list, each exposed only through getters. Fields are private and have no setters, so
 * values can only arrive by reflection, as from a JSON mapper.
 */
package com.ixrabex.shop.coupons.model.bean;

import java.util.List;

/**
 * 优惠券适用的商品列表
 */
public class CouponsForGoodsBean {

    private int pages;
    private String ver;//"0" 优惠券已失效
    private List<ProductsBean> products;

    public int getPages() {
        return pages;
    }

    public String getVer() {
        return ver;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * One product row. Prices are kept as strings, as received, not as numbers, so any arithmetic
     * needs a parse first.
     */
    public static class ProductsBean {

        private String productId;
        private String productName;
        private String productTitle;
        private String productLable;
        private String pictureAddr;
        private String salePrice;
        private String activityPrice;
        private String activityIds;
        private String merchantType;

        public String getProductId() {
            return productId;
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

        public String getPictureAddr() {
            return pictureAddr;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getActivityIds() {
            return activityIds;
        }

        public String getMerchantType() {
            return merchantType;
        }
    }
}
