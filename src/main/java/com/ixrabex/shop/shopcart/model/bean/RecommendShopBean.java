/*
 * Wraps the list of guess-you-like products.
 */
package com.ixrabex.shop.shopcart.model.bean;

import java.util.List;

/**
 * 内容摘要：推荐商品bean
 */

public class RecommendShopBean {

    public List<RecommendShopChildBean> guessYouLike;

}
