/*
 * View contract for the shop list: build from a page, append a page, end refreshing.
 */
package com.ixrabex.shop.shoplist.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.shoplist.model.bean.ShopListBean;

public interface ShopListView extends IBaseView {
    void initViews(ShopListBean shopListBean);
    void loadMore(ShopListBean shopListBean);
    void refreshFinish();

}
