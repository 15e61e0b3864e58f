package com.ixrabex.shop.shopcart.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.ShopCartBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：购物车操作接口
 */

public interface CartApi extends IBaseBiz {

    /**
     *  查询购物车
     */
     Subscription queryCart(Subscriber<ShopCartBean> subscriber);

    /**
     *  删除购物车商品
     */
    Subscription deleteCart(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

    /**
     *  购物车商品结算
     */
    Subscription compareExpenses(Subscriber<SettlementSuccessBean> subscriber, SettlementBean actInfoBean);

    /**
     *  更新购物车商品数量
     */
    Subscription updateProductNumber(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

    /**
     *  购物车选中产品列表
     */
    Subscription selectRadios(Subscriber<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

}
