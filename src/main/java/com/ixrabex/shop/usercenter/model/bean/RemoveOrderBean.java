/*
 * Read-only result of a cancel request; status holds its codes as strings, so compare it with
 * string equality.
 */
package com.ixrabex.shop.usercenter.model.bean;

/**
 * 取消订单的结果：status "1" 已取消，"2" 不能取消（msg 为原因）
 */
public class RemoveOrderBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
