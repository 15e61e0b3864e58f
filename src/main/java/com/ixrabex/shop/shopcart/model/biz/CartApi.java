package com.ixrabex.shop.shopcart.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.ShopCartBean;

import rx.l;
import rx.m;

/**
 * 内容摘要：购物车操作接口
 */

public interface CartApi extends IBaseBiz {

    /**
     *  查询购物车
     */
     m queryCart(l<ShopCartBean> subscriber);

    /**
     *  删除购物车商品
     */
    m deleteCart(l<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

    /**
     *  购物车商品结算
     */
    m compareExpenses(l<SettlementSuccessBean> subscriber, SettlementBean actInfoBean);

    /**
     *  更新购物车商品数量
     */
    m updateProductNumber(l<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

    /**
     *  购物车选中产品列表
     */
    m selectRadios(l<CalculationActSuccessBean> subscriber, ActInfoBean actInfoBean);

}
