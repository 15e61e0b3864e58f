/*
 * An empty class with no fields or methods, so it carries no state or behavior.
 */
package com.ixrabex.shop.myspace.util;

public class Marker {}
