/*
 * Contract for fetching the personal space detail, delivered to a subscriber typed for
 * MySpaceDetailBean.
 */
package com.ixrabex.shop.myspace.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.myspace.model.bean.MySpaceDetailBean;

import rx.Subscriber;
import rx.Subscription;

public interface MySpaceDetailBiz extends IBaseBiz {
    Subscription getMySpaceDetail(Subscriber<MySpaceDetailBean> subscriber);
}
