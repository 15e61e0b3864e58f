/*
 * Presenter for rating an order. loadRatingSheet fetches the rating form for an order and passes
 * it to the view, and submitRating posts three scores, a text and three image strings through the
 * OrderEvaluateBiz model. attachView must be called first, because it creates the modal
 * LoadingDialog that both requests show and that their subscribers close when the request
 * completes or fails.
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

import com.ixrabex.shop.usercenter.model.api.OrderEvaluateBiz;
import com.ixrabex.shop.usercenter.model.api.OrderEvaluateBizImpl;
import com.ixrabex.shop.usercenter.model.bean.OrderRatingSheetBean;
import com.ixrabex.shop.usercenter.view.OrderRatingView;

/**
 * 描述：订单评价Presenter
 */

public class OrderRatingPresenter extends BasePresenter {

    /**
     * Built once in the constructor and never replaced.
     */
    private final OrderEvaluateBiz orderRatingModel;
    private Context context;
    /**
     * Created on the first attachView and reused afterwards; both request methods dereference it,
     * so neither may run before attachView.
     */
    private LoadingDialog loadingDialog;
    private OrderRatingView orderRatingView;

    public OrderRatingPresenter(Context context) {
        this.context = context;
        orderRatingModel = new OrderEvaluateBizImpl();
    }

    /**
     * 将业务模型与 View 视图层关联在一起
     *
     * @param view
     */
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        if (loadingDialog == null) {
            // Built only once, with margin and padding of 50dp in pixels plus one. The view must
            // be an Activity for this cast and an OrderRatingView for the one below.
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .activity((Activity) view)
                    .setCancelable(false)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        orderRatingView = (OrderRatingView) view;
    }

    public void loadRatingSheet(String orderId) {
        loadingDialog.show(true, false, false);
        // onNext forwards the OrderRatingSheetBean to the view. On error the view receives the
        // Throwable before the dialog closes.
        addSubscription(orderRatingModel.getOrderRatingSheet(new ApiSubscriber<OrderRatingSheetBean>() {
            @Override
            public void onNext(OrderRatingSheetBean obj) {
                handleRatingSheet(obj);
            }

            public void handleRatingSheet(OrderRatingSheetBean bean) {
                orderRatingView.onResult(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                orderRatingView.onError(t);
                loadingDialog.dismiss();
            }
        }, orderId));
    }

    /**
     * 提交评价
     *
     * @param orderId
     * @param productId
     * @param descriptionScore
     * @param logisticsScore
     * @param serviceScore
     * @param content
     * @param image1
     * @param image2
     * @param image3
     */
    public void submitRating(String orderId, String productId, String descriptionScore, String logisticsScore, String serviceScore, String content, String image1, String image2, String image3) {
        // All nine arguments go to submitOrderRating in the same order, with scores passed as
        // strings. A raw ApiSubscriber is used because the response body is ignored, so onNext
        // alone reports success.
        loadingDialog.show(true, false, false);
        addSubscription(orderRatingModel.submitOrderRating(new ApiSubscriber() {
            @Override
            public void onNext(Object obj) {
                orderRatingView.onSubmitSuccess();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                // On failure only the base handler runs and the dialog closes; no view callback
                // fires.
                super.onError(t);
                loadingDialog.dismiss();
            }
        }, orderId, productId, descriptionScore, logisticsScore, serviceScore, content, image1, image2, image3));
    }

}
