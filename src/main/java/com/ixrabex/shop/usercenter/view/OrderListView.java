/*
 * Callbacks for a paged order list: the first page, further pages, an empty state, refresh
 * outcomes, and order removal.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.OrderClassificationBean;
import com.ixrabex.shop.usercenter.model.bean.RemoveOrderBean;

public interface OrderListView extends IBaseView {

    void onResult(OrderClassificationBean result);

    void onError(Throwable e);

    void onComplete();

    void onEmpty();

    void onPullUpLoadingResult(OrderClassificationBean result);

    void onRefreshComplete();

    void onRefreshError();

    void onRemoveOrderError();

    /**
     * Carries the list position and the order id along with the response bean.
     */
    void onRemoveOrderSuccess(int position, String orderId, RemoveOrderBean defaultItemBean);
}
