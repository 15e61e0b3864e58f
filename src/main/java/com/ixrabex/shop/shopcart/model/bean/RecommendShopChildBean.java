/*
 * Display data for one recommended product. Merchant type defaults to 2, pushBonusMoney, pv and bv
 * default to "0", and level defaults to empty rather than null.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

public class RecommendShopChildBean{
    public String activityPrice;
    public String productName;
    public String pictureAddr;
    public String productId;
    public String salePrice;
    public String categoryId;
    public String sortNumber;
    public int merchantType=2;
    public String productLable;
    /**
     * Holds a list of activity type codes, unlike the single string activityType used by the other
     * beans.
     */
    public List<Integer> activityType;
    public String productTitle;
    public String marketPrice;

    public String level = "";
    public String pushBonusMoney = "0";
    public String pv = "0";
    public String bv = "0";
}
