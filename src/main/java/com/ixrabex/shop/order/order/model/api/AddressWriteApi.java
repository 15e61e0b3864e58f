package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

public interface AddressWriteApi {
	rx.m addAddress(rx.l observer, AddressBean bean);

	rx.m editAddress(rx.l observer, AddressBean bean);
}
