/*
 * Declares creating and editing a delivery address from a filled AddressBean.
 */
package com.ixrabex.shop.order.order.model.api;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

public interface AddressWriteApi {
	rx.Subscription addAddress(rx.Subscriber observer, AddressBean bean);

	rx.Subscription editAddress(rx.Subscriber observer, AddressBean bean);
}
