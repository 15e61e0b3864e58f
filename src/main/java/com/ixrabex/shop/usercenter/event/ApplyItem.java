/*
 * Mutable record of a title, a count and a remark; the constructor always overwrites count's
 * default of 0.
 */
package com.ixrabex.shop.usercenter.event;

public class ApplyItem {
    public String title;
    public int count = 0;
    public String remark;

    public ApplyItem(String title, int count, String remark) {
        this.title = title;
        this.count = count;
        this.remark = remark;
    }
}
