/*
 * Bank card list response: the verification flag, the verified name and the cards, with BanksBean
 * also giving placeholder entries for list rows.
 */
package com.ixrabex.shop.myspace.model.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的银行卡列表：是否已实名认证（"1"）、认证的姓名、银行卡
 */
public class BankCardVO {

    private String isVerify;
    private String name;
    private List<BanksBean> banks;

    public String getIsVerify() {
        return isVerify;
    }

    public String getName() {
        return name;
    }

    public List<BanksBean> getBanks() {
        return banks;
    }

    /**
     * Serializable so that a card can be put into an Intent or a Bundle.
     */
    public static class BanksBean implements Serializable {
        private String accountsId;
        private String bankName;
        /** 卡号后四位 */
        private String payCard;

        public BanksBean() {
        }

        public BanksBean(String accountsId, String bankName, String payCard) {
            this.accountsId = accountsId;
            this.bankName = bankName;
            this.payCard = payCard;
        }

        /**
         * empty() uses blank strings while footer() leaves every field null; isNotEmpty is false
         * for both, because TextUtils.isEmpty treats null and "" alike, and it is true only when
         * accountsId has text.
         */
        public static BanksBean empty() {
            return new BanksBean("", "", "");
        }

        /** 列表最后的“添加银行卡” */
        public static BanksBean footer() {
            return new BanksBean();
        }

        public boolean isNotEmpty() {
            return !TextUtils.isEmpty(accountsId);
        }

        public String getAccountsId() {
            return accountsId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPayCard() {
            return payCard;
        }
    }
}
