/*
 * Fetches the coupons usable with a given set of order products and shows them in a
 * CouponPageView, covering the request with a modal loading dialog. attachView builds the dialog
 * once, from the constructor's context and the view cast to an Activity, and it stores the view.
 * For that reason loadCoupons must not be called before attachView. The dialog is shown when the
 * request starts and dismissed by onError or onCompleted, whichever ends the stream.
 */
package com.ixrabex.shop.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.order.order.model.api.CouponListApi;
import com.ixrabex.shop.order.order.model.api.CouponListApiImpl;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.order.model.bean.OrderProductsBean;
import com.ixrabex.shop.order.view.CouponPageView;

import java.util.List;

public class CouponListPresenter extends BasePresenter {
    private CouponPageView view;
    private CouponListApi model;
    private Context context;
    private LoadingDialog loadingDialog;

    public CouponListPresenter(Context context) {
        this.context = context;
        this.model = new CouponListApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // The null check keeps a single dialog across repeated attachView calls. The view passed
        // in must be an Activity as well as a CouponPageView, or one of the casts fails.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .setCancelable(false)
                    .activity((Activity) view)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        this.view = (CouponPageView) view;
    }

    public void loadCoupons(List<OrderProductsBean> orderGoods) {
        // The dialog goes up before the request is subscribed, so it covers the screen for the
        // whole call.
        loadingDialog.show(true, false, true);
        addSubscription(model.queryCouponList(new ApiSubscriber<List<CouponBean.PageDataBean>>() {

            @Override
            public void onNext(List<CouponBean.PageDataBean> pageDataBeen) {
                handleCoupons(pageDataBeen);
            }

            public void handleCoupons(List<CouponBean.PageDataBean> coupons) {
                // A null list and an empty list both go to onEmpty, so onSuccess never receives an
                // empty list.
                if (coupons == null || coupons.isEmpty()) {
                    view.onEmpty();
                } else {
                    view.onSuccess(coupons);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error before the view is told.
                super.onError(e);
                view.onError(e);
                // A stream ends through either onError or onCompleted, so each path dismisses the
                // dialog itself; without this line a failed request would leave the modal dialog
                // up.
                loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }, orderGoods));
    }


}
