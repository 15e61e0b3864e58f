/*
 * Models one page of the order list: pages is the page count and result holds the orders on this
 * page, each with its goods. Every field is private and has only a getter, so values arrive
 * through reflective parsing and are read-only to callers. Status, times, prices and counts are
 * all kept as strings, so any arithmetic or comparison needs parsing first.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表（一页）
 */
public class OrderClassificationBean {

    /**
     * Total page count, 0 when the response omits it; compare it with the requested page to know
     * when to stop loading.
     */
    private int pages;
    /**
     * Null when the response has no result field, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Identifies the order; every action on one order is keyed by this string.
         */
        private String orderId;
        private String flowStatus; //-1 已取消、0 待付款、1 待发货、2 待收货、3/4 交易成功
        private String createTime; //待付款订单的付款截止时间（毫秒）
        private String serverTime;
        private String followUrl;
        private String priceAll;
        private String quantity;
        /**
         * Null when the order has no goods field, so check it before iterating.
         */
        private List<GoodsBean> goods;

        public String getOrderId() {
            return orderId;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getFollowUrl() {
            return followUrl;
        }

        public String getPriceAll() {
            return priceAll;
        }

        public String getQuantity() {
            return quantity;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Serializable, unlike the enclosing ResultBean, so a single goods item can go into an
         * Intent extra while a whole order cannot.
         */
        public static class GoodsBean implements Serializable {

            /**
             * Names match the response keys as written, including product_lable; if parsing maps
             * by field name, as Gson does by default, renaming any field breaks parsing.
             */
            private String product_id;
            private String product_lable;
            private String product_name;
            private String product_number;
            private String sku;
            private String goods_img;
            private String sale_price;
            private String activity_price;
            private String order_item_id;
            private String order_type; //"0" 可申请售后

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_lable() {
                return product_lable;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_number() {
                return product_number;
            }

            public String getSku() {
                return sku;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getActivity_price() {
                return activity_price;
            }

            public String getOrder_item_id() {
                return order_item_id;
            }

            public String getOrder_type() {
                return order_type;
            }
        }
    }
}
