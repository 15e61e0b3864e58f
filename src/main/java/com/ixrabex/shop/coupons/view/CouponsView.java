/*
 * Callbacks the coupon presenter uses to toggle a loading indicator and to hand over the fetched
 * coupon list.
 */
package com.ixrabex.shop.coupons.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;

import java.util.List;

public interface CouponsView extends IBaseView{

    void showLoading();

    void showCoupons(List<CouponsBean> list);

    void hideLoading();
}
