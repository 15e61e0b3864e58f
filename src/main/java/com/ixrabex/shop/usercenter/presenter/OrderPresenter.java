/*
 * Loads a user's order list for a given kind, refreshes it, pages further results on pull-up and
 * removes single orders, reporting each outcome to the attached OrderListView. A kind of -1 is
 * sent as null and any other value as its decimal string. A non-empty first-page load or refresh
 * resets page to 1 and records totalPages, and pull-up advances page within that bound while the
 * loading flag is set. attachView must run first, because it builds the dialog and stores the
 * view.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.OrderListBiz;
import com.ixrabex.shop.usercenter.model.api.OrderListBizImpl;
import com.ixrabex.shop.usercenter.model.api.OrderOperationBiz;
import com.ixrabex.shop.usercenter.model.api.OrderOperationBizImpl;
import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;
import com.ixrabex.shop.usercenter.view.OrderListView;

/**
 * @desc  用户中心订单列表相关
 */

public class OrderPresenter extends BasePresenter {

    /**
     * Cleared by detachView, while removeOrderModel below is final and kept.
     */
    private OrderListBiz orderListModel;

    private final OrderOperationBiz removeOrderModel;

    private OrderListView orderView;

    /**
     * 分页数据
     */
    private int page = 1;

    private boolean loading = false;
    /**
     * 总页数
     */
    private int totalPages = 1;

    private Context context;

    private LoadingDialog loadingDialog;

    public OrderPresenter(Context context) {
        orderListModel = new OrderListBizImpl();
        removeOrderModel = new OrderOperationBizImpl();
        this.context = context;
    }

    @Override
    public void attachView(@NonNull IBaseView iBaseView) {
        super.attachView(iBaseView);
        // Built once and anchored to the view cast to Fragment, with 44 + 6 dp converted to
        // pixels, plus one, as bottom padding.
        if(loadingDialog == null)
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .fragment((Fragment)iBaseView)
                    .setCancelable(false)
                    .padding(0, DisplayUtils.dip2px(context, 44 + 6) + 1)
                    .build();
        orderView = (OrderListView) iBaseView;
    }

    public void loadOrders(int num){

        // Example: num -1 gives null, and num 3 gives "3".
        String orderKind = num == -1 ? null : num + "";
        loadingDialog.show(true, false, false);
        addSubscription(orderListModel.listOrders(new ApiSubscriber<OrderClassificationBean>() {
            @Override
            public void onNext(OrderClassificationBean o) {

                handleOrders(o);
            }

            @Override
            public void onCompleted() {

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
                orderView.onError(e);
            }

            void handleOrders(OrderClassificationBean orderClassificationBean) {

                // A null response or an empty result list shows the empty state and leaves the
                // paging fields unchanged.
                if (orderClassificationBean == null || orderClassificationBean.getResult().isEmpty()) {

                    orderView.onEmpty();
                }else {

                    // totalPages is set and page reset only in this handler and its twin in
                    // refreshOrders; loadMoreOrders relies on both.
                    totalPages = orderClassificationBean.getPages();
                    page = 1;
                    orderView.onResult(orderClassificationBean);
                }
            }
        }, orderKind));
    }

    /**
     * Same request and handling as loadOrders without the dialog; completion and failure go to the
     * refresh callbacks.
     */
    public void refreshOrders(int num){

        String orderKind = num == -1 ? null : num + "";

        addSubscription(orderListModel.listOrders(new ApiSubscriber<OrderClassificationBean>() {
            @Override
            public void onNext(OrderClassificationBean o) {

                handleOrders(o);
            }

            @Override
            public void onCompleted() {

                orderView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                orderView.onRefreshError();
            }

            void handleOrders(OrderClassificationBean orderClassificationBean) {

                if (orderClassificationBean == null || orderClassificationBean.getResult().isEmpty()) {

                    orderView.onEmpty();
                }else {

                    totalPages = orderClassificationBean.getPages();
                    page = 1;
                    orderView.onResult(orderClassificationBean);
                }
            }
        }, orderKind));
    }

    public void loadMoreOrders(int num){

        String orderKind = num == -1 ? null : num + "";

        // page and totalPages do not record a kind, so they come from whichever list was last
        // loaded. Example: with totalPages 2, one pull-up asks for page "2" and later calls do
        // nothing.
        if (!loading && page < totalPages){

            loading = true;
            page += 1;

            orderListModel.listOrdersPaged(new ApiSubscriber<OrderClassificationBean>() {
                @Override
                public void onNext(OrderClassificationBean o) {
                    handleMoreOrders(o);
                }

                @Override
                public void onCompleted() {

                    super.onCompleted();
                    // Clearing the flag only after completion keeps pull-ups one at a time.
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);
                    // Failure rolls page back so the next pull-up retries the same page.
                    page -= 1;
                    loading = false;
                }

                void handleMoreOrders(OrderClassificationBean orderClassificationBean) {

                    // The page goes to the view as it is, with no empty or null check.
                    orderView.onPullUpLoadingResult(orderClassificationBean);
                }
            }, orderKind, page + "", "10");
        }
    }

    /**
     * 删除订单
     * @param orderId 订单编号
     * @param reason 删除订单的原因
     * @param position 订单 item所在的position
     */
    public void removeOrder(final String orderId, String reason, final int position){

        loadingDialog.show(true, false, false);

        // orderId and reason are sent. On success the view gets position, orderId and the response
        // so it can update the row; on failure it gets onRemoveOrderError.
        addSubscription(removeOrderModel.cancelOrder(new ApiSubscriber<RemoveOrderBean>() {
            @Override
            public void onNext(RemoveOrderBean o) {
                handleRemoveResult(o);
            }

            @Override
            public void onCompleted() {

                super.onCompleted();

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
                orderView.onRemoveOrderError();
            }

            void handleRemoveResult(RemoveOrderBean removeOrderBean) {

                orderView.onRemoveOrderSuccess(position, orderId, removeOrderBean);
            }
        }, orderId, reason));
    }

    @Override
    public void detachView() {

        // Only orderListModel is dropped after the base detach; the view and dialog references
        // stay.
        super.detachView();
        orderListModel = null;
    }

}
