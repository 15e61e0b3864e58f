/*
 * Delivers the issuing bank names as a list of strings, or the load error.
 */
package com.ixrabex.shop.myspace.view;

import cn.com.quademex.base.IBaseView;

import java.util.List;

public interface IssuingBankView extends IBaseView {
    void onGetIssuingBankSuccess(List<String> data);
    void onGetIssuingBankError(Throwable e);
}
