/*
 * Result of queryCart: the total count, products grouped by store, invalid items and
 * recommendations. Each list is null unless it is filled.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：查询购物车返回的bean对象
 */

public class ShopCartBean {

    public int count = 0;
    public List<StoreBean> mallCartList;//多个店铺的bean
    public List<ShopBean> invalidMallCartList;//无效商品的bean
    public List<RecommendShopChildBean> guessYouLike; //猜你喜欢的bean
}
