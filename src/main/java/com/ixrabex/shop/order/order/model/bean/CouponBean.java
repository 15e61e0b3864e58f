/*
 * Holds one page of coupon entries together with the paging counters for where that page sits in
 * the full list. The outer class carries only totals, page counts and previous/next flags, and
 * each PageDataBean carries one coupon's threshold, amount, scope, issuer, shop and claim state.
 * Most of these values are strings holding coded values, so readers compare them with equals
 * against literals such as "0", "1" or "Y". Two PageDataBean flags, isShow and isSelected, start
 * false and are plain mutable state that callers set to track display and the chosen coupon.
 */
package com.ixrabex.shop.order.order.model.bean;

import java.util.List;

public class CouponBean {

    private int currentPage;
    private int totals;
    private int pages;
    private int pageSize;
    /**
     * hasPre and hasNext are set independently of currentPage and pages and are not derived from
     * them.
     */
    private boolean hasPre;
    private boolean hasNext;
    private List<PageDataBean> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasPre() {
        return hasPre;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * One coupon entry. It has no constructor beyond the default, so every field stays null, 0 or
     * false until its setter runs.
     */
    public static class PageDataBean {

        /**  订单限制类型：0表示限制订单金额，1表示限制商品个数 */
        private String applyType;

        private String couponId;
        /**
         * 满多少可用
         * couponLimit等于0，则此时无门槛。
         * applyType为0则为：满XX元可用 ；   为1则为：满xx件可用
         */
        private String couponLimit;
        /**
         * Expiry as a long, unlike the string-valued amounts and limits around it.
         */
        private long endTime;
        /** 适用类型：0表示部分可用，1表示全场可用 */
        private String applyAllType;
        /**
         * Discount amount kept as a string, like couponLimit, so it must be parsed before any
         * arithmetic.
         */
        private String couponPrice;
        /**
         * receiveCouponType   只有为"Y"时，那么就是已领取；  否则为可领取
         */
        private String receiveCouponType;
        /** 店铺图片地址 */
        private String shopUrl;
        private String shopName;
        private String shopId;
        /** 优惠券的发起方  1：系统，2：商家  */
        private int sponsor;
        /** 限制商品类型 ，逗号隔开，-1表示全部，可同时享受*/
        private String couponTypeIds;
        /**
         * An int code, separate from the comma-separated couponTypeIds string above.
         */
        private int couponType;
        private String receiveCouponId;
        private int orNot;
        /**
         * Starts false; set only through setIsShow.
         */
        private boolean isShow = false;

        private String businesssType;
        /** 且或关系 "0".equals(isAnd) => and;  "1".equals(isAnd) => or  */
        private String isAnd;
        /** true表示当前实体是被选中的那个 */
        private boolean isSelected = false;

        /**  规则类型 10=商品进货条件 11=有指定品牌 12=有指定类目 13=有指定商品 */
        private String ruleType;
        /**  承担方:0商家 1平台 */
        private String bearingParty;

        /**
         * Kept as a string, so it is shown as given rather than computed from endTime.
         */
        private String surplusDay;

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        /**
         * Returns the raw string; comparing with "0".equals or "1".equals keeps a null value from
         * throwing.
         */
        public String getIsAnd() {
            return isAnd;
        }

        public void setIsAnd(String isAnd) {
            this.isAnd = isAnd;
        }

        public String getBearingParty() {
            return bearingParty;
        }

        public void setBearingParty(String bearingParty) {
            this.bearingParty = bearingParty;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public String getShopName() {
            return shopName;
        }
        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
        public int getSponsor() {
            return sponsor;
        }
        public void setSponsor(int sponsor) {
            this.sponsor = sponsor;
        }
        public String getCouponTypeIds() {
            return couponTypeIds;
        }
        public void setCouponTypeIds(String couponTypeIds) {
            this.couponTypeIds = couponTypeIds;
        }
        public int getCouponType() {
            return couponType;
        }
        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }
        public String getReceiveCouponType() {
            return receiveCouponType;
        }
        public void setReceiveCouponType(String receiveCouponType) {
            this.receiveCouponType = receiveCouponType;
        }
        public String getReceiveCouponId() {
            return receiveCouponId;
        }
        public void setReceiveCouponId(String receiveCouponId) {
            this.receiveCouponId = receiveCouponId;
        }
        public int getOrNot() {
            return orNot;
        }
        public void setOrNot(int orNot) {
            this.orNot = orNot;
        }
        /**
         * The getter uses a get prefix rather than is, so code looking for isShow() will not find
         * it.
         */
        public boolean getIsShow() {
            return isShow;
        }
        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
        public String getBusinesssType() {
            return businesssType;
        }
        public void setBusinesssType(String businesssType) {
            this.businesssType = businesssType;
        }
        /**
         * Starts false; callers mark one entry by setting it true and must clear the others
         * themselves.
         */
        public boolean getIsSelected() {
            return isSelected;
        }
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
        public String getApplyType() {
            return applyType;
        }
        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }
        public String getCouponId() {
            return couponId;
        }
        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
        /**
         * Returns the raw threshold. For example, applyType "0" with couponLimit "100" means the
         * order amount must reach 100, while applyType "1" with "3" means at least 3 items; "0"
         * means no threshold.
         */
        public String getCouponLimit() {
            return couponLimit;
        }
        public void setCouponLimit(String couponLimit) {
            this.couponLimit = couponLimit;
        }
        public long getEndTime() {
            return endTime;
        }
        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
        public String getApplyAllType() {
            return applyAllType;
        }
        public void setApplyAllType(String applyAllType) {
            this.applyAllType = applyAllType;
        }
        public String getCouponPrice() {
            return couponPrice;
        }
        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }
        public String getSurplusDay() {
            return surplusDay;
        }
        public void setSurplusDay(String surplusDay) {
            this.surplusDay = surplusDay;
        }
    }
}
