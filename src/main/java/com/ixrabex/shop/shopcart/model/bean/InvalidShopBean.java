/*
 * Groups the cart's invalid items into a single list entry.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

public class InvalidShopBean extends BaseShopCartBean {

    public List<ShopBean> invalidMallCartList;

}
