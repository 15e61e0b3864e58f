/*
 * Event carrying a cart item count, posted on the RxBus after cart requests succeed.
 */
package com.ixrabex.shop.shopcart.event;

public class CartCountEvent {

    public int count;

    public CartCountEvent(int count) {
        this.count=count;
    }
}
