/*
 * Holds an order confirmation summary: total price, freight, coupon discount, amount due, invoice
 * flag, and a list of shops, each with its goods. ShopBean and GoodsBean both extend OrderBaseBean
 * and nest as shop, then goods. A few readers derive values instead of returning fields: getPv and
 * getBv substitute "0" for null or empty values, isPvBvNotAllEmpty parses both as doubles, and
 * isKing tests level against "1". The raw pv, bv and level fields stay public and unchanged by
 * these readers.
 */
package com.ixrabex.shop.order.order.model.bean;

import android.text.TextUtils;

import java.util.List;

public class OrderInfo {
    /**
     * Amounts here are strings; parse them before any arithmetic.
     */
    private String all_price;
    private String freight;//订单需要的运费
    private String coupon;
    private String couponPrice;//优惠金额
    private String actual;//收款
    /**
     * The count of coupons, kept apart from the coupon and couponPrice strings.
     */
    private int couponNum;
    // 发票  是否需要发票 :0不需要，1需要
    private String invoice;
    private String freightStr; //订单运费描述，有失败信息时描述，正常时可空。

    /**
     * Shops in the order; each ShopBean's goods list holds its items.
     */
    private List<ShopBean> shop;
    /**
     * Starts false until setSelectedCoupon is called.
     */
    private boolean isSelectedCoupon = false;

    public boolean isSelectedCoupon() {
        return isSelectedCoupon;
    }
    public void setSelectedCoupon(boolean isSelectedCoupon) {
        this.isSelectedCoupon = isSelectedCoupon;
    }
    public String getCouponPrice() {
        return couponPrice;
    }
    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }
    /**
     * True only when level is exactly "1"; a null, empty or other value gives false, and
     * "1".equals keeps a null level from throwing.
     */
    public boolean isKing(){
        return "1".equals(level);
    }
    public String level;
    /**
     * A public message string; it is not read by any method here.
     */
    public String reloadMsg ;
    /**
     * Substitutes "0" for null or "" so display code needs no null check. For example, null gives
     * "0" and "12.5" gives "12.5". The field itself is not changed.
     */
    public String getBv() {
        return TextUtils.isEmpty(bv) ? "0" : bv;
    }
    public String pv;
    public String bv;
    /**
     * Same substitution as getBv: a null or empty pv reads as "0".
     */
    public String getPv() {
        return TextUtils.isEmpty(pv) ? "0" : pv;
    }
    /**
     * Treats a null or empty value as 0, parses the others with Double.parseDouble, and returns
     * true if either is nonzero. For example, pv "" and bv "0.00" give false, while pv "3" gives
     * true. A non-numeric value such as "abc", or a whitespace-only string that passes isEmpty,
     * throws NumberFormatException, which is not caught here.
     */
    public boolean isPvBvNotAllEmpty() {
        double pvD = TextUtils.isEmpty(pv) ? 0 : Double.parseDouble(pv);
        double bvD = TextUtils.isEmpty(bv) ? 0 : Double.parseDouble(bv);
        return bvD != 0 || pvD != 0;
    }
    public String getAll_price() {
        return all_price;
    }
    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }
    public String getFreight() {
        return freight;
    }
    public void setFreight(String freight) {
        this.freight = freight;
    }
    public String getCoupon() {
        return coupon;
    }
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
    public String getActual() {
        return actual;
    }
    public void setActual(String actual) {
        this.actual = actual;
    }
    public int getCouponNum() {
        return couponNum;
    }
    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
    public List<ShopBean> getShop() {
        return shop;
    }
    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }
    public String getInvoice() {
        return invoice;
    }
    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
    public String getFreightStr() {
        return freightStr;
    }
    public void setFreightStr(String freightStr) {
        this.freightStr = freightStr;
    }


    /**
     * One shop's part of the order; goods holds the items bought from it.
     */
    public static class ShopBean extends OrderBaseBean {

        private String seller_id;
        private String store_name;
        private List<GoodsBean> goods;
        private String shop_id;
        public String shop_url;


        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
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
        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }


    /**
     * One product line inside a ShopBean. It uses the same snake_case names as
     * SubmitOrderInfo.Goods, so values can be copied field by field.
     */
    public static class GoodsBean extends OrderBaseBean {
        private String product_id;
        private String product_name;
        private String goods_img;
        private String sale_price;
        private String merchant_type;
        private String activity_ids;
        /**
         * A separate field from sale_price, so both prices can be kept side by side.
         */
        private String activity_price;
        private String product_number;
        private String sku;

        /**
         * These six fields are public and have no accessors, unlike the private fields above.
         */
        public String cartId;
        public String add_time;
        public String brand_name;//  产品品牌名
        public String product_lable;//  项目名称
        public String category_id;
        public String brand_id;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public String getMerchant_type() {
            return merchant_type;
        }

        public String getActivity_ids() {
            return activity_ids;
        }

        public void setActivity_ids(String activity_ids) {
            this.activity_ids = activity_ids;
        }

        public void setMerchant_type(String merchant_type) {
            this.merchant_type = merchant_type;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }

}
