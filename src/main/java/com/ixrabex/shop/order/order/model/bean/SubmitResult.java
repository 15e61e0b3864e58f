/*
 * Holds the submit response; a reloadFlag equal to NEED_RELOAD ("1") signals that a reload is
 * needed.
 */
package com.ixrabex.shop.order.order.model.bean;

public class SubmitResult {
    public String order_id;
    public String price;
    public String product_count;

    public String reloadMsg;

    public String reloadFlag;
    public static String NEED_RELOAD = "1";

}
