/*
 * RxBus message: the no-argument form leaves address null, as after a delete, and the other form
 * carries the changed address.
 */
package com.ixrabex.shop.order.view.event;

import com.ixrabex.shop.order.order.model.bean.AddressBean;

/**
 * 收货地址有变动（新建、修改、删除）；修改时带上修改的地址
 */
public class AddressEvent {

    public AddressBean address;

    public AddressEvent() {
    }

    public AddressEvent(AddressBean address) {
        this.address = address;
    }
}
