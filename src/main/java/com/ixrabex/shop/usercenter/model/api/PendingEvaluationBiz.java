/*
 * Declares one paged load of orders that are waiting for evaluation, with page number and page
 * size passed as strings.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;

import rx.Subscriber;
import rx.Subscription;

public interface PendingEvaluationBiz extends IBaseBiz {

    //待评价列表api接口
    Subscription getPendingEvaluations(Subscriber<PendingEvaluationBean> subscriber, final String pageNo, final String listPage);
}
