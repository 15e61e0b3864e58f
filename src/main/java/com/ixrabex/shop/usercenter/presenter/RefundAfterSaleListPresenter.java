/*
 * Loads a paged after-sale refund list and feeds it to a RefundAfterSaleListView, keeping the
 * paging state between calls. loadRefundList and refreshRefundList both fetch the first page and
 * reset pageIndex and totalPages from a non-empty response. loadNextPage then asks for later pages
 * until pageIndex reaches totalPages. The two first-page loads differ in how they report back: the
 * initial load uses the modal dialog, and the refresh uses refresh-specific view callbacks.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.AfterSaleListServiceImpl;
import com.ixrabex.shop.usercenter.model.api.RefundAfterSaleListBiz;
import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;
import com.ixrabex.shop.usercenter.view.RefundAfterSaleListView;

public class RefundAfterSaleListPresenter extends BasePresenter
{
    private Context context;
    private final RefundAfterSaleListBiz listModel;
    private RefundAfterSaleListView view;
    private LoadingDialog loadingDialog;
    /**
     * Set while a next-page request is in flight, so repeated scroll triggers do not issue
     * overlapping requests.
     */
    private boolean loading = false;
    /**
     * One-based number of the last page shown. It starts at 1 and totalPages starts at 1, so
     * loadNextPage does nothing until a first-page load reports more pages.
     */
    private int pageIndex = 1;
    private int totalPages = 1;

    public RefundAfterSaleListPresenter(Context context)
    {
        this.context = context;
        this.listModel = new AfterSaleListServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view)
    {
        super.attachView(view);
        if(loadingDialog == null)
        {
            // The attached view must be an Activity, because it is cast for the dialog builder and
            // again to RefundAfterSaleListView below.
            loadingDialog = new LoadingDialog
                    .Builder(context)
                    .setModal(true)
                    .activity((Activity) view)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        this.view = (RefundAfterSaleListView) view;
    }

    /**
     * 获取售后列表
     */
    public void loadRefundList()
    {
        // Always requests the first page with a second argument of "10", the same arguments the
        // refresh uses.
        loadingDialog.show(true, false, false);
        addSubscription(
                listModel.listRefundAfterSale(new ApiSubscriber<RefundAfterSaleListBean>() {

                    @Override
                    public void onNext(RefundAfterSaleListBean refundAfterSaleListBean) {
                        handleListData(refundAfterSaleListBean);
                    }

                    private void handleListData(RefundAfterSaleListBean result)
                    {
                        // An empty first page leaves pageIndex and totalPages as they were and
                        // only tells the view it is empty.
                        if(result.getResult().isEmpty())
                        {
                            view.onEmpty();
                        }
                        else
                        {
                            // Example: a response with 3 pages sets totalPages to 3 and pageIndex
                            // to 1, which allows two further loadNextPage requests.
                            totalPages = result.getPages();
                            pageIndex = 1;
                            view.onRefundAfterSaleListDataSuccess(result);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        super.onCompleted();
                        loadingDialog.dismiss();
                    }

                    // Reports the error to the view after closing the dialog, so the view's error
                    // state is not covered by it.
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        loadingDialog.dismiss();
                        view.onRefundAfterSaleListDataError(e);
                    }
                }
                ,"1","10")
        );
    }

    /**
     * 开始加载下一页
     */
    public void loadNextPage()
    {
        // Example: with pageIndex 2 and totalPages 3, page 3 is requested. At pageIndex 3, 3 < 3
        // is false and nothing is sent.
        if(!loading && pageIndex < totalPages)
        {
            loading = true;
            // 请求下一页
            ++pageIndex;
            // pageIndex is incremented before this call, so the request carries the new page
            // number as a string.
            addSubscription(
                    listModel.listRefundAfterSale(new ApiSubscriber<RefundAfterSaleListBean>() {

                        @Override
                        public void onNext(RefundAfterSaleListBean result) {
                            handleMoreData(result);
                        }

                        private void handleMoreData(RefundAfterSaleListBean result) {
                            view.onMoreRefundAfterSaleListDataSuccess(result);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            loading = false;
                        }

                        // Rolls pageIndex back so the same page is requested again on the next
                        // call, then clears the in-flight flag.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            --pageIndex;
                            loading = false;
                        }
                    }
                    ,pageIndex+"","10")
            );
        }
    }

    /** @description 下拉刷新数据
     *
     */
    public void refreshRefundList()
    {
        // No dialog is shown here; the view is notified through the refresh-specific complete and
        // error callbacks instead.
        addSubscription(
                listModel.listRefundAfterSale(new ApiSubscriber<RefundAfterSaleListBean>() {

                    @Override
                    public void onNext(RefundAfterSaleListBean refundAfterSaleListBean) {
                        handleListData(refundAfterSaleListBean);
                    }

                    // Same first-page handling as loadRefundList: an empty result keeps the paging
                    // state, and a non-empty one resets it to page 1 of the reported total.
                    private void handleListData(RefundAfterSaleListBean result)
                    {
                        if(result.getResult().isEmpty())
                        {
                            view.onEmpty();
                        }
                        else
                        {
                            totalPages = result.getPages();
                            pageIndex = 1;
                            view.onRefundAfterSaleListDataSuccess(result);
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        super.onCompleted();
                        view.onRefreshAfterSaleListDataComplete();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        view.onRefreshAfterSaleListDataError();
                    }
                }
                ,"1","10")
        );
    }

}
