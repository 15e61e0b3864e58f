/*
 * Carries the arguments for cart edit calls. CartApiImpl reads its cart, product, quantity and
 * activity fields, plus productInfos, when building deleteCart, updateProductNumber and
 * selectRadios requests.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容摘要：活动 bean
 */

public class ActInfoBean {

    public String activityId;
    public String activityIds;

    /**
     * Starts as an empty list rather than null, so callers can add products without a null check.
     */
    public List<Product> productInfos = new ArrayList<Product>();

    public String cartId;
    public String productId;
    public String productIds = "";
    public String cartIdList;
    public String oldProductNumber;
    public String productNumber;

    public static class Product{
        public String productId;
        public String salePrice;
        public String productPrice;
        public String activityId;
        public String productNumber;
    }

}
