/*
 * Load and delete callbacks for addresses; a load error passes the Throwable, while a delete error
 * passes nothing. OrderView builds on this interface.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

import java.util.List;

/**
 * 收货地址列表（AddressPresenter 的回调）
 */
public interface AddressView extends IBaseView {

    void onGetAddressListSuccess(List<AddressBean> addressBeen);

    void onGetAddressError(Throwable e);

    void onDeleteAddressSuccess();

    void onDeleteAddressError();
}
