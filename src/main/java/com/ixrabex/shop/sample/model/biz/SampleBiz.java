/*
 * Declares the sample network calls. Each call takes a subscriber that receives the parsed
 * response and returns the Subscription for that request.
 */
package com.ixrabex.shop.sample.model.biz;

import cn.com.quademex.base.BaseBean;
import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.sample.model.bean.TextFieldsBean;

import rx.Subscription;
import rx.Subscriber;

public interface SampleBiz extends IBaseBiz {
    Subscription login(Subscriber<TextFieldsBean> subscriber);

    Subscription getCity(Subscriber<BaseBean> subscriber, String cityName, String cityCode);

    Subscription postEvaluation(Subscriber<BaseBean> subscriber, String cityName, String cityCode);

    Subscription uploadPhoto(Subscriber<BaseBean> subscriber, String cityName, String cityCode);
}
