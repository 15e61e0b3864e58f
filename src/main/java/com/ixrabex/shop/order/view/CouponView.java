/*
 * Paged coupon list callbacks: the first load and a pull-up load each deliver a whole CouponBean,
 * and refresh has its own completion and error callbacks.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.order.order.model.bean.CouponBean;

/**
 * 我的优惠券列表（CouponPresenter 的回调）
 */
public interface CouponView extends IBaseView {

    void onSuccess(CouponBean couponBean);

    void onPullUpLoadingSuccess(CouponBean couponBean);

    void onEmpty();

    void onError(Throwable e);

    void onRefreshComplete();

    void onRefreshError();
}
