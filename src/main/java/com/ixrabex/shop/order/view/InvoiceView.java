/*
 * Reads and saves an invoice; a successful save yields the server's invoice id, which
 * InvoiceActivity stores before returning the bean.
 */
package com.ixrabex.shop.order.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.order.order.model.bean.InvoiceBean;

/**
 * 发票信息（InvoicePresenter 的回调）
 */
public interface InvoiceView extends IBaseView {

    void onGetInvoiceSuccess(InvoiceBean bean);

    void onGetInvoiceError(Throwable e);

    void onSaveInvoiceSuccess(String invoiceId);

    void onSaveInvoiceError(Throwable e);
}
