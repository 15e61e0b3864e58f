/*
 * Event type declared with no fields, so only its class can carry meaning to subscribers.
 */
package com.ixrabex.shop.shopcart.event;

public class CartEvent {
}
