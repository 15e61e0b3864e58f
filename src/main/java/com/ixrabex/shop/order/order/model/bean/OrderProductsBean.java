/*
 * Describes one product as public strings: ids, sale and activity prices, quantity, and a merchant
 * type code.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

public class OrderProductsBean implements Serializable {
    public String productId;
    public String shopId;
    public String categoryId;
    public String brandId;
    public String activityPrice;
    public String salePrice;
    public String productNumber;
    public String merchantType; //  0：品牌方商品  1：实体店商品  2：异业联盟商品
}
