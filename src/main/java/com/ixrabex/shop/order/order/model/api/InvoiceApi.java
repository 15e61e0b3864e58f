/*
 * Declares reading the user's invoice details and saving new ones. addInvoice takes every field as
 * a string, and IBaseBiz adds hooks.
 */
package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.order.order.model.bean.InvoiceBean;

public interface InvoiceApi extends IBaseBiz {
	rx.Subscription getInvoice(rx.Subscriber<InvoiceBean> observer);

	rx.Subscription addInvoice(rx.Subscriber observer, String invoiceType, String companyName, String
			contentType, String invoiceHeadType, String email, String invoiceCode);

}
