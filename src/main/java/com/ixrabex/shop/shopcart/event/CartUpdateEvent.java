/*
 * Event with an optional type code; the no-argument constructor leaves type at -1, not
 * DEFAULT_TYPE.
 */
package com.ixrabex.shop.shopcart.event;

/**
 * 购物车更新
 */
public class CartUpdateEvent {

	public static final int DEFAULT_TYPE = 0;

	public int type = -1;

	public CartUpdateEvent() {
		super();
	}

	public CartUpdateEvent(int type) {
		super();
		this.type = type;
	}
}
