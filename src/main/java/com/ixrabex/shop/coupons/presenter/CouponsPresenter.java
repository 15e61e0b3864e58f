/*
 * Loads coupon lists and claims a single coupon for a CouponsView. Each of the three request
 * methods calls showLoading, subscribes through CouponsBiz, and calls hideLoading in onCompleted.
 * loadCoupons and reloadCoupons pass the result to showCoupons, and receiveCoupon shows a toast.
 * The presenter keeps the application context, and detachView clears that reference.
 */
package com.ixrabex.shop.coupons.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.ToastUtils;

import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;
import com.ixrabex.shop.coupons.model.biz.CouponsBiz;
import com.ixrabex.shop.coupons.model.biz.CouponsBizImpl;
import com.ixrabex.shop.coupons.view.CouponsView;

import java.util.List;

public class CouponsPresenter extends BasePresenter {
    private CouponsView view;

    private Context context;
    private CouponsBiz couponsModel;

    public CouponsPresenter(Context context) {
        // The application context is kept, so the presenter and the model built next do not hold
        // the caller's context directly.
        this.context = context.getApplicationContext();

        couponsModel = new CouponsBizImpl(this.context);
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);

        // The attached view must implement CouponsView, or this cast throws.
        this.view = (CouponsView) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only this presenter's reference is cleared; couponsModel received the context in the
        // constructor.
        this.context = null;
    }

    public void loadCoupons(CouponsRequestParams params) {
        view.showLoading();
        addSubscription(couponsModel.queryAllCoupons(new ApiSubscriber<List<CouponsBean>>() {
            @Override
            public void onNext(List<CouponsBean> o) {
                // The raw List cast passes the same list through to the typed method.
                onCouponsLoaded((List) o);
            }

            public void onCouponsLoaded(List<CouponsBean> coupons) {
                view.showCoupons(coupons);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }, params));
    }

    /**
     * Uses queryCouponsByProduct instead of queryAllCoupons, with the same loading and showCoupons
     * handling.
     */
    public void reloadCoupons(CouponsRequestParams params) {
        view.showLoading();
        addSubscription(couponsModel.queryCouponsByProduct(new ApiSubscriber<List<CouponsBean>>() {
            @Override
            public void onNext(List<CouponsBean> o) {
                onCouponsLoaded((List) o);
            }

            public void onCouponsLoaded(List<CouponsBean> coupons) {
                view.showCoupons(coupons);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }, params));
    }

    public void receiveCoupon(String couponId) {
        view.showLoading();
        addSubscription(couponsModel.receiveCoupon(new ApiSubscriber<List<CouponsBean>>() {
            @Override
            public void onNext(List<CouponsBean> o) {
                onCouponsLoaded((List) o);
            }

            public void onCouponsLoaded(List<CouponsBean> coupons) {
                // A successful claim only shows a toast; the returned list is not passed to the
                // view.
                ToastUtils.showToast("领取成功", 0);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }, couponId));
    }
}
