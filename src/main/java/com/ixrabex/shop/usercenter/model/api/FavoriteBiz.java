/*
 * Declares two loads of the favorite list that share a type filter. The paged load also takes a
 * page number as a string. Both report through raw Subscribers.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

public interface FavoriteBiz extends IBaseBiz {

    /**
     * 获取收藏列表（不分页）
     */
    Subscription loadFavoriteList(Subscriber subscriber, String type);

    /**
     * 获取收藏列表（分页）
     */
    Subscription loadFavoriteListPage(Subscriber subscriber, final String pageNo, final String type);
}
