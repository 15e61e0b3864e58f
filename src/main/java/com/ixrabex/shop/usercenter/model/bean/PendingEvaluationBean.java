/*
 * Models one page of items awaiting review: a page count and a list of entries. Entries are
 * Serializable, so one can be handed to the rating screen as an extra. itemType and isComment have
 * setters, so list code can insert header rows or mark an entry reviewed in place; all other
 * fields are read-only.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待评价的商品（一页）：已收货订单中还没评价的商品
 */
public class PendingEvaluationBean {

    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Defaults to 0, so entries from the response count as product rows unless code sets 1 to
         * make a header.
         */
        private int itemType; //0 商品，1 列表头（店铺评价、晒单成功）
        /**
         * Defaults to 0 when absent, which reads as not yet reviewed.
         */
        private int isComment; //1 已评价
        private String orderId;
        private String productId;
        private String productLable;
        private String shopId;
        private String goodsImg;
        private String productName;
        private String sku;
        private String price;
        private String activityPrice;
        private String productNumber;
        /**
         * Sent unchanged as the purchase date when the review is submitted.
         */
        private String purchaseDate;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductLable() {
            return productLable;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getSku() {
            return sku;
        }

        public String getPrice() {
            return price;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }
    }
}
