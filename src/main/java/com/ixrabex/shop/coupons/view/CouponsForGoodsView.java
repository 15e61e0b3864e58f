/*
 * Callbacks through which the coupon-products presenter drives its screen: first page, next page,
 * empty result, refresh end, cart outcome and an expired coupon.
 */
package com.ixrabex.shop.coupons.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;

public interface CouponsForGoodsView extends IBaseView{
    void initViews(CouponsForGoodsBean couponsForGoodsBean);

    void queryMoreSuccess(CouponsForGoodsBean couponsForGoodsBean);

    void onEmpty();

    void onRefreshComplete();

    void addShopCartSuccess();

    void addShopCartFaield();

    void couponExpired();
}
