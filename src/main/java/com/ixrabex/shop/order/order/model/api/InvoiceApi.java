package com.ixrabex.shop.order.order.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.order.order.model.bean.InvoiceBean;

public interface InvoiceApi extends IBaseBiz {
	rx.m getInvoice(rx.l<InvoiceBean> observer);

	rx.m addInvoice(rx.l observer, String invoiceType, String companyName, String
			contentType, String invoiceHeadType, String email, String invoiceCode);

}
