/*
 * Pages through the member's coupons of one status for a CouponView, ten per page, with a first
 * load, a pull-up load of the next page and a pull-to-refresh. The first load and the refresh both
 * request page 1. When data comes back, they record the total page count from the response and
 * reset the current page to 1. loadMoreCoupons reads that count and the current page to decide
 * whether another page exists, and a loading flag blocks overlapping page requests. attachView
 * must come first, since it builds the loading dialog from the view cast to a Fragment and stores
 * the view for the callbacks.
 */
package com.ixrabex.shop.order.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.order.order.model.api.CouponQueryApi;
import com.ixrabex.shop.order.order.model.api.CouponQueryApiImpl;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.order.view.CouponView;

/**
 * 优惠券展示
 */

public class CouponPresenter extends BasePresenter {
    private CouponView view;
    /**
     * True only while a next-page request is in flight; loadMoreCoupons sets it, and that
     * request's onError or onCompleted clears it.
     */
    private boolean loading = false;
    /**
     * Number of the last page requested, starting at 1. loadMoreCoupons raises it before its
     * request and lowers it again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last non-empty page-1 response. Because it starts at 1, loadMoreCoupons
     * does nothing until a first load or refresh has returned data.
     */
    private int totalPages = 1;
    private final CouponQueryApi model;
    private Context context;
    private LoadingDialog loadingDialog;

    public CouponPresenter(Context context) {
        this.context = context;
        this.model = new CouponQueryApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .fragment((Fragment) view)
                    .setCancelable(false)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        this.view = (CouponView) view;
    }

    /**
     * 首次加载优惠券
     */
    public void loadCoupons(int status) {
        // Only the first load shows the modal dialog; a refresh reports progress through view
        // callbacks instead.
        loadingDialog.show(true, false, false);
        addSubscription(model.queryMemberCoupons(new ApiSubscriber<CouponBean>() {

            @Override
            public void onNext(CouponBean coupons) {
                showCoupons(coupons);
            }

            public void showCoupons(CouponBean coupons) {
                // An empty first page leaves totalPages and currentPage at their previous values.
                if (coupons.getPageData() == null || coupons.getPageData().size() == 0) {
                    view.onEmpty();
                } else {
                    totalPages = coupons.getPages();
                    currentPage = 1;
                    view.onSuccess(coupons);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError(e);
                loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }, status + "", "1", "10"));
    }

    /**
     * 加载更多优惠券
     */
    public void loadMoreCoupons(int status) {
        if (loading) {
            return;
        }
        // For example, with totalPages 3, successive calls raise the page to 2 and then 3. At
        // currentPage 3 this check returns and no request is made.
        if (currentPage >= totalPages) {
            return;
        }
        loading = true;
        // The page is raised before the request so that its new number goes into the call below;
        // from currentPage 1 the request asks for page "2".
        currentPage++;
        addSubscription(model.queryMemberCoupons(new ApiSubscriber<CouponBean>() {

            @Override
            public void onNext(CouponBean coupons) {
                appendCoupons(coupons);
            }

            public void appendCoupons(CouponBean coupons) {
                // Later pages go to onPullUpLoadingSuccess without an empty check and without
                // updating totalPages.
                view.onPullUpLoadingSuccess(coupons);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling back lets the next loadMoreCoupons call retry the same page instead of
                // skipping it; the view gets no error callback on this path.
                currentPage--;
                loading = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading = false;
            }
        }, status + "", currentPage + "", "10"));
    }

    /**
     * 刷新优惠券
     */
    public void refreshCoupons(int status) {
        // A refresh neither checks nor sets the loading flag, so it can run while a next-page
        // request is pending.
        addSubscription(model.queryMemberCoupons(new ApiSubscriber<CouponBean>() {

            @Override
            public void onNext(CouponBean coupons) {
                showCoupons(coupons);
            }

            public void showCoupons(CouponBean coupons) {
                if (coupons.getPageData() == null || coupons.getPageData().size() == 0) {
                    view.onEmpty();
                } else {
                    totalPages = coupons.getPages();
                    currentPage = 1;
                    view.onSuccess(coupons);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onRefreshError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.onRefreshComplete();
            }
        }, status + "", "1", "10"));
    }


}
