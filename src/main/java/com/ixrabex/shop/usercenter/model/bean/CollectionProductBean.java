/*
 * One page of favourited products. pages holds the total page count reported by the server, and
 * data holds the products on this page; both are read-only.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.util.List;

/**
 * 收藏的商品
 */
public class CollectionProductBean {

    /**
     * Total number of pages, for a list that loads more to decide when to stop; it is 0 when
     * missing from the response.
     */
    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String productId;
        private String productLable;
        private String productName;
        private String productTitle;
        private String pictureAddr;
        private String salePrice;
        /**
         * Promotion price; like salePrice it is kept as the server's string and may be empty when
         * there is no promotion.
         */
        private String activityPrice;

        public String getProductId() {
            return productId;
        }

        public String getProductLable() {
            return productLable;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductTitle() {
            return productTitle;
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
    }
}
