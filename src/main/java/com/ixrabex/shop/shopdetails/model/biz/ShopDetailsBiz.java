package com.ixrabex.shop.shopdetails.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shopdetails.model.bean.AddShopCartParamBean;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartSuccessBean;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：商品详情数据操作接口
 */

public interface ShopDetailsBiz extends IBaseBiz {

    /**
     * 查询商品详情
     */
    Subscription queryProductInfo(Subscriber<ShopDetailsBean> subscriber, String productId, String merchantId);

    /**
     * 加入购物车
     */
    Subscription addShopCart(Subscriber<AddShopCartSuccessBean> subscriber, AddShopCartParamBean addShopCartParamBean);
}
