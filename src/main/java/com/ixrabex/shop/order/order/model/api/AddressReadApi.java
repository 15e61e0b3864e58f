package com.ixrabex.shop.order.order.model.api;

import java.util.List;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

/**
 * 地址Api
 *
 */
public interface AddressReadApi {

	rx.m getAddressList(rx.l<List<AddressBean>> observer);

	rx.m deleteAddress(rx.l observer, String receiveId);
}
