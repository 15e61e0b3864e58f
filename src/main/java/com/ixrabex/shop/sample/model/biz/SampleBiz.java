package com.ixrabex.shop.sample.model.biz;

import cn.com.quademex.base.BaseBean;
import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.sample.model.bean.TextFieldsBean;

import rx.Subscription;
import rx.l;

public interface SampleBiz extends IBaseBiz {
    Subscription login(l<TextFieldsBean> subscriber);

    Subscription getCity(l<BaseBean> subscriber, String cityName, String cityCode);

    Subscription postEvaluation(l<BaseBean> subscriber, String cityName, String cityCode);

    Subscription uploadPhoto(l<BaseBean> subscriber, String cityName, String cityCode);
}
