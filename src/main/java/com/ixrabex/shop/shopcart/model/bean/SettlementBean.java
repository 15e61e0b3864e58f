/*
 * Checkout request built from the selected items. compareExpenses sends allPrice as totalPrice
 * together with the per-store lists, and count is not sent.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 内容摘要：结算请求的bean
 */

public class SettlementBean implements Serializable{

    public String allPrice = "0.00";//选中商品的价格
    public int count = 0;//选中商品的数量

    public List<StoreInfoBean> mallCartShopInfoList = new ArrayList<>();

}
