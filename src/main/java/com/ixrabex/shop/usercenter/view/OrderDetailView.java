/*
 * Callbacks for an order detail screen: an OrderDetialsBean or a load error, removing the order,
 * confirming receipt, and a completion signal.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.OrderDetialsBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;

public interface OrderDetailView extends IBaseView {

    void onResult(OrderDetialsBean result);

    void onError(Throwable e);

    void onRemoveOrderError();

    void onRemoveOrderSuccess(RemoveOrderBean bean);

    void onConfirmReceiptError();

    void onConfirmReceiptSuccess();

    void onComplete();
}
