/*
 * Callback used to report that a product was liked or unliked, passing its recommendation data.
 */
package com.ixrabex.shop.home.view;

import com.ixrabex.shop.home.model.bean.HomeListBean;

/**
 * 功能描述：商品喜欢列表的选择/取消选择监听
 */

public interface ProductFavChangedListener {
    void onProductFavChanged(HomeListBean.ProductRecommendListBean productData);
}
