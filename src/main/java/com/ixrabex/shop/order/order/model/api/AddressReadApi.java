/*
 * Declares reading and deleting the user's delivery addresses, each returning an rx Subscription
 * the caller holds.
 */
package com.ixrabex.shop.order.order.model.api;

import java.util.List;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

/**
 * 地址Api
 *
 */
public interface AddressReadApi {

	rx.Subscription getAddressList(rx.Subscriber<List<AddressBean>> observer);

	rx.Subscription deleteAddress(rx.Subscriber observer, String receiveId);
}
