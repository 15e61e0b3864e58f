/*
 * Carries one cart line item, with its seller, product, SKU, quantity, price, image, brand and
 * shop details, all as strings. A single constructor call sets every field. Most fields have
 * getter and setter pairs, while category_id, brand_id, merchant_type and activity_ids are public
 * and read directly. The two coupon fields are final, so the constructor's last two arguments fix
 * them for the object's lifetime.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private String seller_id;
    private String store_name;
    private String product_id;
    private String sku;
    private String product_name;
    /**
     * The quantity is stored as a string and must be parsed before counting.
     */
    private String product_number;
    private String goods_img;
    /**
     * The price is a string; parse it before summing lines.
     */
    private String sale_price;
    public String category_id;
    public String brand_id;

    public String merchant_type;//   0：品牌方商品  1：实体店商品  2：异业联盟商品
    public String activity_ids;


    // -------   处理优惠券相关   ---------
    private final String receive_coupon_id;
    /**
     * Paired with receive_coupon_id; both come only from the constructor.
     */
    private final String receive_coupon_type;


    private String shop_id;

    private String cartId;      // 购物车id

    private String add_time;

    private String brand_name;//  产品品牌名

    private String product_lable;//  项目名称

    private String shop_url;

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    /**
     * The parameter order differs from the field order: shop_id and cartId follow sale_price, and
     * category_id, brand_id, merchant_type and activity_ids follow shop_url. All 20 parameters are
     * Strings, so two swapped arguments still compile and silently land in the wrong fields.
     * Callers must match positions exactly.
     */
    public OrderBean(String seller_id, String store_name, String product_id, String sku, String product_name,
                     String product_number, String goods_img, String sale_price, String shop_id, String cartId,
                     String add_time, String brand_name, String product_lable,
                     String shop_url, String category_id, String brand_id, String merchant_type, String activity_ids,
                     String receive_coupon_id, String receive_coupon_type) {
        this.seller_id = seller_id;
        this.store_name = store_name;
        this.product_id = product_id;
        this.sku = sku;
        this.product_name = product_name;
        this.product_number = product_number;
        this.goods_img = goods_img;
        this.sale_price = sale_price;
        this.shop_id = shop_id;
        this.cartId = cartId;
        this.add_time = add_time;
        this.brand_name = brand_name;
        this.product_lable = product_lable;
        this.shop_url = shop_url;

        this.category_id = category_id;
        this.brand_id = brand_id;
        this.merchant_type = merchant_type;
        this.activity_ids = activity_ids;

        this.receive_coupon_id = receive_coupon_id;
        this.receive_coupon_type = receive_coupon_type;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_lable() {
        return product_lable;
    }

    public void setProduct_lable(String product_lable) {
        this.product_lable = product_lable;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }
}
