/*
 * Callbacks for loading and submitting an order rating; this interface does not extend IBaseView.
 */
package com.ixrabex.shop.usercenter.view;

import com.ixrabex.shop.usercenter.model.bean.OrderRatingSheetBean;

public interface OrderRatingView {

    void onResult(OrderRatingSheetBean result);

    void onError(Throwable e);

    void onSubmitSuccess();
}
