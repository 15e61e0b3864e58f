/*
 * Coupon picker callbacks: results arrive as a list of page entries, with separate callbacks for
 * an empty result, an error and completion.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.order.order.model.bean.CouponBean;

import java.util.List;

/**
 * 下单时选择优惠券（order.presenter.CouponListPresenter 的回调）
 */
public interface CouponPageView extends IBaseView {

    void onSuccess(List<CouponBean.PageDataBean> list);

    void onEmpty();

    void onError(Throwable e);

    void onComplete();
}
