package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import rx.Subscriber;
import rx.Subscription;

/**
 * Declares deletion of one favorite by opeId and type. Here the Subscriber is the last parameter,
 * not the first.
 */
public interface FavoriteDeleteBiz extends IBaseBiz {

    /**
     * 删除收藏
     */
    Subscription deleteFavorite(String opeId, String type, Subscriber subscriber);

}
