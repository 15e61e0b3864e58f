/*
 * Declares the shop-list fetch. Each overload starts a request that delivers ShopListBean results
 * to the given subscriber and returns a Subscription that can cancel it; the second overload
 * chooses the page.
 */
package com.ixrabex.shop.shoplist.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shoplist.model.bean.ParamBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;

import rx.Subscriber;
import rx.Subscription;

public interface ShopListBiz extends IBaseBiz{
    Subscription fetchShopList(Subscriber<ShopListBean> subscriber, ParamBean paramBean);
    Subscription fetchShopList(Subscriber<ShopListBean> subscriber, ParamBean paramBean, String pageNo);

}
