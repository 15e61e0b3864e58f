/*
 * Separate success callbacks for creating and updating an address, plus one error callback
 * carrying a message.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

/**
 * 新建、修改收货地址（AddressEditPresenter 的回调）
 */
public interface AddEditView extends IBaseView {

    void onAddFinished();

    void onEditFinished();

    void onError(String msg);
}
