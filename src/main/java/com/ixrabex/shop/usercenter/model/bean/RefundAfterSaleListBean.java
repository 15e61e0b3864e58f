/*
 * Models one page of the refund and after-sale list: a page count and service orders, each with
 * its status name, refund amount, quantity, detail page address and goods. All fields are strings
 * or lists with getters only, so they are filled by reflective parsing. Neither nested type is
 * Serializable, so an entry cannot be passed as a Serializable extra.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.util.List;

/**
 * 退款/售后列表（一页）：每个售后服务单及其商品
 */
public class RefundAfterSaleListBean {

    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Identifies the service order; kept as a string, not a number.
         */
        private String serviceId;
        private String statusName;
        /**
         * A string, so parse it before summing or comparing amounts.
         */
        private String refundMoney;
        private String quantity;
        private String detailUrl; //售后详情页（H5）
        /**
         * Null when the response has no goods field, so check it before iterating.
         */
        private List<GoodsBean> goods;

        public String getServiceId() {
            return serviceId;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String goodsImg;
            private String productName;
            private String sku;
            private String price;
            private String productNumber;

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

            public String getProductNumber() {
                return productNumber;
            }
        }
    }
}
