/*
 * Declares one paged load of after-sale requests already submitted, with page number and page size
 * passed as strings.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;

import rx.Subscriber;
import rx.Subscription;

public interface RefundAfterSaleListBiz extends IBaseBiz {

    // 已申请售后列表
    Subscription listRefundAfterSale(Subscriber<RefundAfterSaleListBean> subscriber, String pageNo, String listPage);
}
