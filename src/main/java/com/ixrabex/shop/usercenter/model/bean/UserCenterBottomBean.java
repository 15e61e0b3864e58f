/*
 * Item holding text, an int res and an itemType that starts as NORMAL.
 */
package com.ixrabex.shop.usercenter.model.bean;

public class UserCenterBottomBean {
    public static final int NORMAL = 1;
    public static final int MEMBER = 2;

    public int itemType = NORMAL;
    public String text;
    public int res;
}
