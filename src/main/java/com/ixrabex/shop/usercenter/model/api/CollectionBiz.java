/*
 * Declares calls that list and add collected products and shops. Each call reports its result
 * through an RxJava Subscriber and returns a Subscription the caller can unsubscribe. The list
 * calls take only a Subscriber. The add calls also take the ids of the member and of the item.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;
import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;
import com.ixrabex.shop.usercenter.model.bean.CollectionSuccessBean;

import rx.Subscriber;
import rx.Subscription;

public interface CollectionBiz extends IBaseBiz {

    // 收藏商品列表
    Subscription listCollectedProducts(Subscriber<CollectionProductBean> subscriber);

    /**
     * The result arrives as a CollectionProductBean, the same type the list call uses, not the
     * CollectionSuccessBean that collectProduct uses.
     */
    Subscription addProductToCollection(Subscriber<CollectionProductBean> subscriber, String productId, String condition);

    // 收藏商品
    Subscription collectProduct(Subscriber<CollectionSuccessBean> subscriber, String memberId, String opeId, String type);

    // 收藏店铺
    Subscription listCollectedShops(Subscriber<CollectionShopBean> subscriber);

    // 收藏店铺
    Subscription collectShop(Subscriber<CollectionShopBean> subscriber, String memberId, String shopId);

}
