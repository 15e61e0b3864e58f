/*
 * Mirrors the product collection callbacks for collected shops, with results typed as
 * CollectionShopBean and deletions reported by the removed item's position.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;

public interface CollectionShopView extends IBaseView {
    void onResult(CollectionShopBean result);

    void onError(Throwable e);

    void onComplete();

    void onEmpty();

    void onPullUpLoadingResult(CollectionShopBean result);

    void onDeleteSuccess(int position);

    void onRefreshComplete();

    void onRefreshError();

}
