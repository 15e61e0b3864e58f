/*
 * Collects what an order submission needs: the claimed coupon, delivery contact and address,
 * prices, shipping and invoice choices, platform rule type, and one Goods entry per selected cart
 * item. All fields are public strings that callers fill directly. The class and its nested Goods
 * both implement Serializable, so the whole object, list included, can be serialized together.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单的参数
 */
public class SubmitOrderInfo implements Serializable {

    // 领取的优惠券   receive_coupon_id + receive_coupon_type
    public String receive_coupon_id;
    public String receive_coupon_type;


    public String receive_id;     //收货地址id

    public String receive_name;   //收件人
    public String receive_mobile; //手机
    public String receive_address;//收货地址：不要带省市
    public String receive_area_code;//收货地址：省市区代码
    public String receive_area;

    public String price_all;      //总价格
    public String bearingParty; // 承担方
    public String price_shipping;  //运费
    public String freight_str;

    public String shipping_time_option;      //配送方式
    public String invoice_type;
    public String invoice_id;
    public String invoice;
    public String repeat_code;
    public String coupon_id;   //优惠券ID

    public String shopId;

    public String product_amount; // 商品原金额

    public  String ruleType; // 平台规则类型


    /**
     * One entry per product line. Each Goods repeats its shop_id, seller_id and store_name instead
     * of grouping items by shop.
     */
    public List<Goods> goods_msg;

    public static class Goods implements Serializable {
        public String shop_id;
        public String seller_id;
        public String store_name;

        // 购物车中选中的商品
        public String cart_id;
        public String product_id;
        public String sku;
        public String product_name;
        public String product_number;
        public String sale_price;
        public String activity_ids;
        public String add_time;
        public String brand_name; //  产品品牌名
        public String product_lable; //  项目名称
        public String shop_url;
        public String brand_id;
        public String goods_img;
        public String category_id;
        // merchant_type   0：品牌方商品  1：实体店商品  2：异业联盟商品
        public String merchant_type;

        /**
         * A separate price field from sale_price, set per line.
         */
        public String market_price;
    }
}
