/*
 * Groups the cart items that fall under one promotion, with a selection flag and that promotion's
 * details.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：多个活动的bean
 */

public class ActBean {

    public boolean check;
    public List<ShopBean> mallCartDetailList;

    public ActChildBean act;
}
