/*
 * Checkout comparison result: a total, plus a note whose type defaults to 1.
 */
package com.ixrabex.shop.shopcart.model.bean;

public class SettlementSuccessBean {

    public String total;
    public String note = "";
    public int noteType = 1;
}
