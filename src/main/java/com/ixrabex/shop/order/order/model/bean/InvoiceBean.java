/*
 * Invoice data that moves both ways: the server's saved invoice fills InvoiceActivity's form, and
 * the form sets needInvoice and invoiceId before sending it back. It is Serializable so it can
 * travel as an Intent extra.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.io.Serializable;

/**
 * 发票信息（order/invoice/get 的结果）；needInvoice 为本单是否开发票
 */
public class InvoiceBean implements Serializable {

    /**
     * When false, the order adapter shows no invoice; when true, it shows companyName.
     */
    private boolean needInvoice;
    private String invoiceId;
    /**
     * InvoiceActivity writes "2" only when the company radio is checked; on load, any other value
     * selects the personal radio.
     */
    private String invoiceHeadType;//1 个人，2 单位
    private String companyName;
    private String invoiceCode;//纳税人识别号
    private String email;

    public boolean isNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceHeadType() {
        return invoiceHeadType;
    }

    public void setInvoiceHeadType(String invoiceHeadType) {
        this.invoiceHeadType = invoiceHeadType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
