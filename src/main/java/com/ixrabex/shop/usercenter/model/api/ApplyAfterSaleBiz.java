/*
 * Declares one call that submits an after-sale request with a reason, an amount and a member id,
 * all passed as strings.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;

import rx.Subscriber;
import rx.Subscription;

public interface ApplyAfterSaleBiz extends IBaseBiz {

    Subscription applyAfterSale(Subscriber<ApplyForAfterSuccessBean> subscriber, String reason, String money, String memberId);
}
