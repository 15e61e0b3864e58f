/*
 * One product row in the cart, carrying its price, quantity, identity and activity fields. Its
 * constructor is inherited, so type keeps the base default unless a caller sets it.
 */
package com.ixrabex.shop.shopcart.model.bean;

public class ShopBean extends BaseShopCartBean {

    public String goodsImg;
    public String salePrice;
    public String activityPrice;
    public String addTime;
    public String productName;
    public String productId;
    public String brandName;
    public String sku;
    public int num;

    public String categoryName;
    public String isDelete;
    public String cartId;
    public String sellerId;
    public String shopId;
    public String serialNumber;

    public String activityId;
    public String activityIds;
    public String brandId;
    public String categoryId;

    /**
     * These are the previous and current quantities as ints. ActInfoBean carries the same two
     * values as strings for updateProductNumber.
     */
    public int oldProductNumber;
    public int productNumber;
    public String productLable;
    public String storeName;
    public String marketPrice;

    /**
     * Link back to the owning store row and to an optional small divider; both are null until
     * assigned.
     */
    public StoreBean storeBean = null;
    public SmallLineBean smallLineBean = null;


    public int merchantType;
    public int productStatus;

    public String versionName;
}
