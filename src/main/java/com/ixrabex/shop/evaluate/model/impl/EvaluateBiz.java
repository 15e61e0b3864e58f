/*
 * Declares the model call that queries one page of product reviews and delivers the result to the
 * given subscriber. It returns the Subscription for that request.
 */
package com.ixrabex.shop.evaluate.model.impl;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;

import rx.Subscriber;
import rx.Subscription;

public interface EvaluateBiz extends IBaseBiz {
    Subscription queryEvaluates(Subscriber<EvaluateBean> subscriber, String productLable, String showType, String pageNum, String pageSize);
}
