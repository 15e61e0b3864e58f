/*
 * Pairs a label with an int type; TYPE_ONE to TYPE_THREE name 1 to 3, but the constructor accepts
 * any int.
 */
package com.ixrabex.shop.usercenter.event;

public class ReasonOption {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public String label;
    public int type;

    public ReasonOption(String label, int type) {
        this.label = label;
        this.type = type;
    }
}
