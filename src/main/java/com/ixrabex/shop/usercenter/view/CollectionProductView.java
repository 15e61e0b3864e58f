/*
 * Callbacks for a paged list of collected products: a first result, later pages through
 * onPullUpLoadingResult, an empty case, refresh outcomes, and deletion reported by list position.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;

public interface CollectionProductView extends IBaseView {

    void onResult(CollectionProductBean result);

    void onError(Throwable e);

    void onComplete();

    void onEmpty();

    void onPullUpLoadingResult(CollectionProductBean result);

    void onDeleteSuccess(int position);

    void onRefreshComplete();

    void onRefreshError();

}
