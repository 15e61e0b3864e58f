/*
 * Mutable holder for one mobile string, null until setMobile is called.
 */
package com.ixrabex.shop.usercenter.event;

public class MobileHolder {
    private String mobile;

    public MobileHolder() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
