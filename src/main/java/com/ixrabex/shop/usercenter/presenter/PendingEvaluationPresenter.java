/*
 * Presenter for the paged list of orders waiting for a rating. loadPendingEvaluations and
 * refreshPendingEvaluations both fetch page 1 with page size 10 and reset the paging state. They
 * differ only in whether the loading dialog shows and which view callbacks mark the end.
 * loadMorePendingEvaluations fetches the next page. currentPage, totalPages and the loading flag
 * are shared: the first-page loads set totalPages, and load-more advances currentPage and uses
 * loading to keep one page request in flight at a time.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.content.Context;
import androidx.fragment.app.Fragment;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.PendingEvaluationBiz;
import com.ixrabex.shop.usercenter.model.api.PendingEvaluationBizImpl;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.view.PendingEvaluationView;

/**
 * 描述：待评价列表表现层
 */

public class PendingEvaluationPresenter extends BasePresenter {

    private PendingEvaluationView pendingEvaluationView;

    private LoadingDialog loadingDialog;
    private PendingEvaluationBiz pendingEvaluationModel;

    /**
     * True while a load-more request is pending. It is cleared on completion or error so the next
     * page can be requested.
     */
    private boolean loading = false;

    /**
     * Number of the last page requested. It starts at 1 and resets to 1 whenever a non-empty first
     * page arrives.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest non-empty first-page response; an empty result leaves the
     * previous value in place.
     */
    private int totalPages = 1;

    private Context context;

    public PendingEvaluationPresenter(Context context) {
        this.context = context;
        pendingEvaluationModel = new PendingEvaluationBizImpl();
    }

    @Override
    public void attachView(@android.support.annotation.NonNull IBaseView view) {
        super.attachView(view);
        if (loadingDialog == null) {
            // Attached to a Fragment rather than an Activity, so the view passed in must be both a
            // Fragment and a PendingEvaluationView.
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .fragment((Fragment) view)
                    .setCancelable(false)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        pendingEvaluationView = (PendingEvaluationView) view;
    }

    /**
     * 获取会员待评价列表
     */
    public void loadPendingEvaluations() {
        loadingDialog.show(true, false, false);
        addSubscription(pendingEvaluationModel.getPendingEvaluations(new ApiSubscriber<PendingEvaluationBean>() {
            @Override
            public void onNext(PendingEvaluationBean obj) {
                handlePendingEvaluationPage(obj);
            }

            public void handlePendingEvaluationPage(PendingEvaluationBean bean) {
                // An empty result goes to onEmpty without touching totalPages or currentPage.
                if (bean.getResult().isEmpty()) {
                    pendingEvaluationView.onEmpty();
                } else {
                    // Example: a response reporting 3 pages sets totalPages to 3, so two later
                    // load-more calls can fetch pages 2 and 3.
                    totalPages = bean.getPages();
                    currentPage = 1;
                    pendingEvaluationView.onPendingEvaluationSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
                pendingEvaluationView.onPendingEvaluationError(t);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }, "1", "10"));
    }

    /**
     * 刷新待评价列表
     */
    public void refreshPendingEvaluations() {
        // Same first-page request as the initial load but without the loading dialog; completion
        // and failure go to the refresh callbacks instead.
        addSubscription(pendingEvaluationModel.getPendingEvaluations(new ApiSubscriber<PendingEvaluationBean>() {
            @Override
            public void onNext(PendingEvaluationBean obj) {
                handlePendingEvaluationPage(obj);
            }

            public void handlePendingEvaluationPage(PendingEvaluationBean bean) {
                if (bean.getResult().isEmpty()) {
                    pendingEvaluationView.onEmpty();
                } else {
                    totalPages = bean.getPages();
                    currentPage = 1;
                    pendingEvaluationView.onPendingEvaluationSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                pendingEvaluationView.onRefreshError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                pendingEvaluationView.onRefreshComplete();
            }
        }, "1", "10"));
    }

    public void loadMorePendingEvaluations() {
        // Example: with currentPage 1 and totalPages 3, the page becomes 2 and "2" is requested.
        // At currentPage 3 nothing happens, and a pending request also blocks further calls.
        if (!loading && currentPage < totalPages) {
            loading = true;
            // The increment happens before the request is built, so the page string passed below
            // is already the new number.
            currentPage++;
            addSubscription(pendingEvaluationModel.getPendingEvaluations(new ApiSubscriber<PendingEvaluationBean>() {
                @Override
                public void onNext(PendingEvaluationBean obj) {
                    handleMorePage(obj);
                }

                public void handleMorePage(PendingEvaluationBean bean) {
                    pendingEvaluationView.onPullUpLoadingSecuss(bean);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // Rolls the page back, so the next call requests the same page again.
                    --currentPage;
                    loading = false;
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    loading = false;
                }
            }, currentPage + "", "10"));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears the dialog but keeps the field, so a later attachView skips building and reuses
        // this instance.
        loadingDialog.clear();
    }
}
