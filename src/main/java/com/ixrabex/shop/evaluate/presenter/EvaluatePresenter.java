/*
 * Loads product reviews for a view that implements EvaluateCallback and keeps a page cursor for
 * pull-up loading. attachView must run before loadEvaluates, since it creates the loading dialog
 * and stores the callback. loadEvaluates fetches page 1, records the total page count and resets
 * the cursor. loadMoreEvaluates then asks for the next page while currentPage is below totalPages
 * and no other load-more request is running. A showType of 1 routes results to the "all" callbacks
 * and 2 to the picture callbacks.
 */
package com.ixrabex.shop.evaluate.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;
import com.ixrabex.shop.evaluate.model.impl.EvaluateBiz;
import com.ixrabex.shop.evaluate.model.impl.EvaluateModelImpl;
import com.ixrabex.shop.evaluate.view.EvaluateCallback;

import rx.Subscription;

public class EvaluatePresenter extends BasePresenter {

    private final EvaluateBiz evaluateBiz;

    private LoadingDialog loadingDialog;

    private EvaluateCallback evaluateView;

    /**
     * loadingMore is set before a load-more request starts and cleared when it completes or fails,
     * so repeated pull-ups cannot start overlapping requests.
     */
    private boolean loadingMore = false;

    /**
     * Both counters start at 1, so load-more does nothing until a first load reports more than one
     * page.
     */
    private int currentPage = 1;

    private int totalPages = 1;

    private Context context;

    public EvaluatePresenter(Context context) {
        this.context = context;
        this.evaluateBiz = new EvaluateModelImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView baseView) {
        super.attachView(baseView);
        // The dialog is built once and reused if the presenter is attached again. baseView must be
        // an Activity here and an EvaluateCallback below, or the casts throw.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .setCancelable(false)
                    .activity((Activity) baseView)
                    .margin(DisplayUtils.dip2px(context, 150) + 2, 0)
                    .padding(0, DisplayUtils.dip2px(context, 100) + 2)
                    .build();
        }

        evaluateView = (EvaluateCallback) baseView;
    }

    public Subscription loadEvaluates(String productLable, final int showType, boolean showTop) {
        // showTop only changes the placement values passed to the dialog; the last value stays
        // 100dp+2 in both branches.
        if (showTop) {
            loadingDialog.show(true, false, true,
                    DisplayUtils.dip2px(context, 50) + 1, 0,
                    DisplayUtils.dip2px(context, 50) + 1,
                    DisplayUtils.dip2px(context, 100) + 2);
        } else {
            loadingDialog.show(true, false, true,
                    DisplayUtils.dip2px(context, 150) + 2, 0, 0,
                    DisplayUtils.dip2px(context, 100) + 2);
        }

        Subscription subscription = evaluateBiz.queryEvaluates(new ApiSubscriber<EvaluateBean>() {
            @Override
            public void onNext(EvaluateBean o) {
                onEvaluatesLoaded(o);
            }

            public void onEvaluatesLoaded(EvaluateBean evaluateBean) {
                // totalPages comes from the response, and currentPage goes back to 1 so that a
                // refresh restarts load-more from page 2. Any showType other than 1 or 2 gets no
                // success callback.
                totalPages = evaluateBean.getPages();
                currentPage = 1;

                if (showType == 1) {
                    evaluateView.onAllSuccess(evaluateBean);

                } else if (showType == 2) {
                    evaluateView.onPictureSuccess(evaluateBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is dismissed in both onError and onCompleted, so it closes whether
                // the request fails or finishes.
                loadingDialog.dismiss();
                evaluateView.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }, productLable, "" + showType, "1", "10");

        // Registering the subscription with the base presenter lets it manage the request along
        // with the presenter's others.
        addSubscription(subscription);
        return subscription;
    }

    public Subscription loadMoreEvaluates(String productLable, final int showType) {
        Subscription subscription = null;
        // Example: after a first load reporting 3 pages, one call raises currentPage to 2 and
        // requests "2". After that completes, the next call requests "3". A further call does
        // nothing, because 3 < 3 is false.
        if (!loadingMore && currentPage < totalPages) {
            //需要追加加载
            loadingMore = true;
            currentPage++;

            subscription = evaluateBiz.queryEvaluates(new ApiSubscriber<EvaluateBean>() {
                @Override
                public void onNext(EvaluateBean o) {
                    onMoreEvaluatesLoaded(o);
                }

                public void onMoreEvaluatesLoaded(EvaluateBean evaluateBean) {
                    if (showType == 1) {
                        evaluateView.onPullUpLoadingAllSuccess(evaluateBean);
                    } else if (showType == 2) {
                        evaluateView.onPullUpLoadingPictureSuccess(evaluateBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed page is rolled back so the next pull-up asks for the same page
                    // again; the view gets no error callback here.
                    currentPage--;
                    loadingMore = false;
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    loadingMore = false;
                }
            }, productLable, "" + showType, "" + currentPage, "10");
        }
        // Returns null when no request was started, either because one is already running or
        // because the last page was already reached.
        return subscription;
    }

}
