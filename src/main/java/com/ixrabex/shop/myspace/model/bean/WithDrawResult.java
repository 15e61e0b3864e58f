/*
 * Serializable withdrawal response passed to WithDrawView.onSubmitWithDrawSuccess; the code string
 * decides the outcome through the two helper checks, and the other fields carry card, bank, amount
 * and fee as text.
 */
package com.ixrabex.shop.myspace.model.bean;

import java.io.Serializable;

public class WithDrawResult implements Serializable {

    public static final String SUCCESS = "0";
    public static final String ERROR_1001 = "1001";//密码错误
    public static final String ERROR_1002 = "1002";
    public static final String ERROR_1003 = "1003";
    public static final String ERROR_1004 = "1004";

    public String resultPay;
    public String code;
    public String msg;
    public String payCard;
    public String bankName;
    public String payValue;
    public String payFee;

    /**
     * The constant comes first in equals, so a null code gives false instead of throwing.
     */
    public boolean isSuccess(){
        return SUCCESS.equals(code);
    }

    public boolean isPwdError(){
        return ERROR_1001.equals(code);
    }
}
