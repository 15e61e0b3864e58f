/*
 * Per-store part of a checkout request. It sits in SettlementBean.mallCartShopInfoList and is sent
 * by compareExpenses. It and its Product class are Serializable, which Java serialization of the
 * enclosing SettlementBean requires for every element in the list.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 内容摘要：一个店铺的所有商品数据的bean
 */

public class StoreInfoBean implements Serializable{

    public String shopId;
    public String sellerId;
    public String storeName;
    public String shopUrl = "";

    public int count = 0;
    public int merchantType;

    public List<Product> mallCartList = new ArrayList<>();

    /**
     * Static nested and Serializable, so a Product can be created without a store instance and
     * serialized along with the request.
     */
    public static class Product implements Serializable {

        /**
         * Starts empty rather than null, unlike the other string fields.
         */
        public String activityIds = "";

        public String cartId;
        public String goodsImg;
        public String salePrice;
        public String activityPrice;
        public String productId;
        public String sellerId;
        public String sku;
        public String product_lable;
        public String productName;
        public String add_time;
        public String brand_id;
        public String brand_name;
        public String category_id;
        public int productNumber;

    }
}
