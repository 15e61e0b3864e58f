/*
 * Contract for fetching classification data: the caller passes a subscriber for the result and
 * gets back a Subscription it can cancel.
 */
package com.ixrabex.shop.classification.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.classification.model.bean.ClassificationBean;

import rx.Subscription;
import rx.Subscriber;

public interface CategoryBiz extends IBaseBiz {
    Subscription fetchCategories(Subscriber<ClassificationBean> subscriber, String categoryId);
}
