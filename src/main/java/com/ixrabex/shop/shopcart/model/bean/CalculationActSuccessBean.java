/*
 * Holds the recalculated cart totals parsed from the deleteCart, updateProductNumber and
 * selectRadios replies. Money fields are strings that default to "0.00", and activityList carries
 * activity details for each product.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：根据活动计算商品总数量 和 价格
 */

public class CalculationActSuccessBean {

    public int count;
    public int finalCount;
    public int accountCount;
    public String allPrice = "0.00";
    public String totalPrice = "0.00";//item的选中金额
    public String fullCut = "0.00";

    public List<Product> activityList;

    /**
     * A non-static inner class, so creating one outside this bean needs an enclosing instance.
     */
    public class Product {
        public String productId;
        public String activityId;
        public String shopId;
        public String isFull;
        public String activityType;
        public String activityText;
        public String activityJumpText;
    }


}
