/*
 * Holds the server's payment outcome as a single string code.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

public class ServerPayResult implements Serializable {
    public String code; // 	"0": 失败 ， "1": 成功
}
