/*
 * Callbacks for a paged refund and after-sale list: the first data or its error, an empty state,
 * later pages through a separate callback, and refresh outcomes.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;

public interface RefundAfterSaleListView extends IBaseView {

    public void onRefundAfterSaleListDataSuccess(RefundAfterSaleListBean data);

    public void onRefundAfterSaleListDataError(Throwable throwable);

    public void onEmpty();

    public void onMoreRefundAfterSaleListDataSuccess(RefundAfterSaleListBean data);

    public void onRefreshAfterSaleListDataComplete();

    public void onRefreshAfterSaleListDataError();

}
