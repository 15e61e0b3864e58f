/*
 * Wraps a payment outcome, success or error, in an event object.
 */
package com.ixrabex.shop.order.event;

public class PayResultEvent {
	public PayResult payResult;

	public PayResultEvent(PayResult payResult) {
		this.payResult = payResult;
	}

	public enum PayResult {
		SUCCESS, ERROR
	}
}
