/*
 * Serializable holder for one order's details: scalar order fields plus a list of StoresBean,
 * where each store carries its own goods list typed by OrderClassificationBean's nested GoodsBean.
 * Every field is private and is reached only through a plain getter and setter that neither check
 * nor convert values. Times, prices and contact data are kept as strings exactly as set, while
 * comment state, flow status and a few store values are ints. Nothing is computed here, so any
 * formatting or arithmetic happens in callers.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetialsBean implements Serializable {

    /**
     * Kept as a String, so comparing levels numerically needs the caller to parse it first.
     */
    private String level; //当前等级
    /**
     * pv and bv are stored as strings with no parsing or validation.
     */
    private String pv;
    private String bv;
    /**
     * The time fields are plain strings, with no date parsing or time-zone handling in this class,
     * and an unset one stays null.
     */
    private String send_time;
    private String pay_time;
    private String delivery_time;
    private String confirm_flag;
    /**
     * Money values here and in product_amount, price_shipping, price_all and paid_coupon are
     * strings, so arithmetic needs conversion, for example new BigDecimal("12.50"), plus null
     * checks, because an unset field is null.
     */
    private String cut_price;
    private String service_time;
    private String service_phone;
    private String receive_area;
    /**
     * Being a primitive int, it reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int is_comment; //评论状态
    private String followUrl;
    private String cancel_msg;
    private String pay_name;
    private String add_time;
    private String product_amount;
    private String order_id;
    private String receive_name;
    private String receive_address;
    private String receive_mobile;
    private String price_shipping;
    private String price_all;
    private String paid_coupon;
    private String invoice;
    /**
     * Also a primitive int that defaults to 0 when never set, and this class defines none of its
     * values.
     */
    private int flow_status;
    private String dispatching;
    private String shipping_time_option;
    /**
     * Held as a string that nothing here counts down or refreshes, so it reflects only the value
     * last set.
     */
    private String remaining_time;

    /**
     * Null until setStores is called, so code that iterates it must handle null as well as an
     * empty list.
     */
    private List<StoresBean> stores;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getConfirm_flag() {
        return confirm_flag;
    }

    public void setConfirm_flag(String confirm_flag) {
        this.confirm_flag = confirm_flag;
    }

    public String getCut_price() {
        return cut_price;
    }

    public void setCut_price(String cut_price) {
        this.cut_price = cut_price;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getReceive_area() {
        return receive_area;
    }

    public void setReceive_area(String receive_area) {
        this.receive_area = receive_area;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getFollowUrl() {
        return followUrl;
    }

    public void setFollowUrl(String followUrl) {
        this.followUrl = followUrl;
    }

    public String getCancel_msg() {
        return cancel_msg;
    }

    public void setCancel_msg(String cancel_msg) {
        this.cancel_msg = cancel_msg;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public void setProduct_amount(String product_amount) {
        this.product_amount = product_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getReceive_mobile() {
        return receive_mobile;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
    }

    public String getPrice_shipping() {
        return price_shipping;
    }

    public void setPrice_shipping(String price_shipping) {
        this.price_shipping = price_shipping;
    }

    public String getPrice_all() {
        return price_all;
    }

    public void setPrice_all(String price_all) {
        this.price_all = price_all;
    }

    public String getPaid_coupon() {
        return paid_coupon;
    }

    public void setPaid_coupon(String paid_coupon) {
        this.paid_coupon = paid_coupon;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public int getFlow_status() {
        return flow_status;
    }

    public void setFlow_status(int flow_status) {
        this.flow_status = flow_status;
    }

    public String getDispatching() {
        return dispatching;
    }

    public void setDispatching(String dispatching) {
        this.dispatching = dispatching;
    }

    public String getShipping_time_option() {
        return shipping_time_option;
    }

    public void setShipping_time_option(String shipping_time_option) {
        this.shipping_time_option = shipping_time_option;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<StoresBean> getStores() {
        return stores;
    }

    /**
     * Keeps the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    /**
     * Implements Serializable like the enclosing class, and serializing it also requires its goods
     * elements to be serializable.
     */
    public static class StoresBean implements Serializable {

        /**
         * Defaults to 0 when never set, as do seller_id and the other primitive ints.
         */
        private int direct_sale;
        private String shop_id;
        private String shop_url;
        private String store_name;
        /**
         * seller_id is an int while shop_id is a String, so the two identifiers need different
         * handling when they are compared or passed on.
         */
        private int seller_id;
        /**
         * Borrows the goods item type from OrderClassificationBean, so order details and those
         * results share one item class, and a change to it affects both.
         */
        private List<OrderClassificationBean.ResultBean.GoodsBean> goods;

        public int getDirect_sale() {
            return direct_sale;
        }

        public void setDirect_sale(int direct_sale) {
            this.direct_sale = direct_sale;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        /**
         * Returns the live list, or null if setGoods was never called.
         */
        public List<OrderClassificationBean.ResultBean.GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<OrderClassificationBean.ResultBean.GoodsBean> goods) {
            this.goods = goods;
        }
    }
}
