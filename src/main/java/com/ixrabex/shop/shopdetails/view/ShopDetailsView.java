/*
 * Callbacks a product detail screen must implement so its presenter can push loaded data and the
 * results of cart, favourite and checkout actions back to the UI.
 */
package com.ixrabex.shop.shopdetails.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;

import java.util.List;

public interface ShopDetailsView extends IBaseView {

    //初始化商品详情
    void initViews(ShopDetailsBean shopDetailsBean);

    //可领取的优惠券
    void initGetCoupons(List<CouponsBean> coupons);

    /**
     * Called once adding to the cart has succeeded.
     */
    void addShopCartSuccess();

    /**
     * Called when adding to the cart fails.
     */
    void addShopCartFaield();

    void collectionSuccess();

    void cancelCollectionSuccess();

    //价格有变动，刷新商品详情
    void reflushShopDetails();

    //结算校验通过，去提交订单
    void settlementConfirmSuccess(SettlementBean settlementBean);

    /**
     * Called when the checkout check before submitting an order does not pass.
     */
    void settlementConfirmFaield();
}
