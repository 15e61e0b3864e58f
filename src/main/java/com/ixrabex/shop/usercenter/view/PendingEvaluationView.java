/*
 * Paged callbacks for goods awaiting evaluation: the first load or its error, later pages, refresh
 * outcomes and an empty state, all using PendingEvaluationBean.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;

public interface PendingEvaluationView extends IBaseView {

    void onPendingEvaluationSuccess(PendingEvaluationBean result);

    void onPendingEvaluationError(Throwable result);

    void onPullUpLoadingSecuss(PendingEvaluationBean result);

    void onRefreshComplete();

    void onRefreshError();

    void onEmpty();
}
