/*
 * Callbacks for loading the card list and deleting a card, each reporting either a result or the
 * thrown error.
 */
package com.ixrabex.shop.myspace.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.myspace.model.bean.BankCardVO;

public interface BankCardListView extends IBaseView {
    void onGetCardListSuccess(BankCardVO bankCardVO);
    void onGetCardListError(Throwable e);
    void onDeleteCardSuccess();
    void onDeleteCardError(Throwable e);
}
