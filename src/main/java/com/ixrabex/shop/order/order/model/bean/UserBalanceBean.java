/*
 * Holds the wallet balance and account id, plus a pay-password flag stored as "1" or "0" and read
 * or written through hasSetPwd and setHasSetPwd.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

public class UserBalanceBean implements Serializable {

    // 1表示已设置
    public String ifHasPayPwd;

    public String balance;

    /**   账户id */
    public String accountsId;

    public boolean hasSetPwd(){
        return "1".equals(ifHasPayPwd);
    }

    public void setHasSetPwd(boolean ifHasSetPwd){
        ifHasPayPwd = ifHasSetPwd ? "1" : "0";
    }
}
