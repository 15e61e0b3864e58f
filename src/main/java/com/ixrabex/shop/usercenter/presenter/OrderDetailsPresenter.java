/*
 * Presenter for the order-detail screen: it loads one order's details, cancels an order with a
 * reason, and confirms receipt. Each request hands an ApiSubscriber to the OrderOperationBiz model
 * and registers the result with addSubscription. attachView must run before any request, because
 * it builds the shared modal LoadingDialog and stores the typed view that the callbacks report to.
 * Each request shows that dialog, and its subscriber closes it on completion or error while
 * telling the view the outcome.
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

import com.ixrabex.shop.usercenter.model.api.OrderOperationBiz;
import com.ixrabex.shop.usercenter.model.api.OrderOperationBizImpl;
import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;
import com.ixrabex.shop.usercenter.view.OrderDetailView;

/**
 * 描述：订单详情Presenter
 */

public class OrderDetailsPresenter extends BasePresenter {

    /**
     * Set by the constructor and used only to build the loading dialog and convert dp sizes, so it
     * must be set before attachView runs.
     */
    private Context context;

    /**
     * Created on the first attachView and reused on later attaches; every request method
     * dereferences it, so none may be called before attachView.
     */
    private LoadingDialog loadingDialog;

    private OrderDetailView orderView;

    private OrderOperationBiz orderModel = new OrderOperationBizImpl();


    /**
     * 将业务模型与 View 视图层关联在一起
     *
     * @param view
     */
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // Building only when null keeps a single dialog across re-attaches; margin and padding are
        // 50dp converted to pixels, plus one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .setCancelable(false)
                    .activity((Activity) view)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        // The view is cast to Activity for the dialog and to OrderDetailView here, so the attached
        // view must be both.
        orderView = (OrderDetailView) view;
    }

    /**
     * @param context
     */
    public OrderDetailsPresenter(Context context) {
        this.context = context;
    }

    /**
     * 加载订单详情
     *
     * @param orderNo
     */
    public void loadOrderDetails(String orderNo) {
        // The dialog stays up until this request's onCompleted or onError closes it.
        loadingDialog.show(true, false, true);
        // The order number is forwarded as the request key, and the parsed OrderDetialsBean is
        // passed to the view unchanged.
        addSubscription(orderModel.getOrderDetail(new ApiSubscriber<OrderDetialsBean>() {
            @Override
            public void onNext(OrderDetialsBean obj) {
                handleOrderDetails(obj);
            }

            public void handleOrderDetails(OrderDetialsBean bean) {
                orderView.onResult(bean);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first, then the dialog closes and the view receives
                // the Throwable itself.
                super.onError(t);
                loadingDialog.dismiss();
                orderView.onError(t);
            }
        }, orderNo));
    }

    /**
     * 取消订单
     */
    public void removeOrder(String orderNo, String cancelReason) {
        loadingDialog.show(true, false, false);
        // The cancellation reason is sent with the order number. Success passes the
        // RemoveOrderBean to the view; failure calls onRemoveOrderError without the error.
        addSubscription(orderModel.cancelOrder(new ApiSubscriber<RemoveOrderBean>() {
            @Override
            public void onNext(RemoveOrderBean obj) {
                handleRemoveOrder(obj);
            }

            public void handleRemoveOrder(RemoveOrderBean bean) {
                orderView.onRemoveOrderSuccess(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
                orderView.onRemoveOrderError();
            }
        }, orderNo, cancelReason));
    }

    public void confirmReceipt(String orderNo) {
        loadingDialog.show(true, false, false);
        // A raw ApiSubscriber is used because the response body is ignored, so any onNext counts
        // as a confirmed receipt.
        addSubscription(orderModel.confirmDelivery(new ApiSubscriber() {

            @Override
            public void onNext(Object obj) {
                orderView.onConfirmReceiptSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
                orderView.onConfirmReceiptError();
            }
        }, orderNo));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the model reference after the base class has detached.
        orderModel = null;
    }
}
