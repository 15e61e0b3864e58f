/*
 * Declares one call that loads customer-service data for a key string and delivers it as a
 * CustomerServiceBean.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.CustomerServiceBean;

import rx.Subscriber;
import rx.Subscription;

public interface CustomerServiceBiz extends IBaseBiz {

    Subscription loadCustomerService(Subscriber<CustomerServiceBean> subscriber,String key);
}
