/*
 * Declares two loads of the order list filtered by a request code. The paged variant also takes a
 * page number and a page size, both as strings.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;

import rx.Subscriber;
import rx.Subscription;

public interface OrderListBiz extends IBaseBiz {

    Subscription listOrders(Subscriber<OrderClassificationBean> subscriber, String requestCode);

    Subscription listOrdersPaged(Subscriber<OrderClassificationBean> subscriber, String requestCode, String pageNo, String listPage);
}
