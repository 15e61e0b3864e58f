/*
 * Holds one page of product reviews together with the rating summary for the whole set: totals,
 * photo count, average score and a positive-rate string. PageDataBean is a single list row. Its
 * summary fields and setters let a row carry that summary as the header, so one list can hold both
 * the header and the reviews.
 */
package com.ixrabex.shop.evaluate.model.bean;

import java.util.List;

/**
 * 商品评价：评分汇总和一页评价
 */
public class EvaluateBean {

    private int pages;
    private int allNum;
    private int picNum;
    private float avgQuality;
    /**
     * The positive rate is kept as a string, as received, so any formatting comes from the source.
     */
    private String favorRate;
    private List<PageDataBean> pageData;

    public int getPages() {
        return pages;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getPicNum() {
        return picNum;
    }

    public float getAvgQuality() {
        return avgQuality;
    }

    public String getFavorRate() {
        return favorRate;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * A row defaults to itemType 0, a review, because an unset int field is zero. Only a row
     * explicitly set to 1 acts as the header.
     */
    public static class PageDataBean {

        /** 1 头部（评分汇总） 0 一条评价 */
        private int itemType;
        private int allNum;
        private int picNum;
        private float avgQuality;
        private String favorRate;

        private long addTime;
        private String nickName;
        private String sku;
        private String evaluateDesc;
        /**
         * This is the individual review's score, separate from the page-wide avgQuality above.
         */
        private float quality;
        private List<PictureUrlBean> pictureUrl;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public float getAvgQuality() {
            return avgQuality;
        }

        public void setAvgQuality(float avgQuality) {
            this.avgQuality = avgQuality;
        }

        public String getFavorRate() {
            return favorRate;
        }

        public void setFavorRate(String favorRate) {
            this.favorRate = favorRate;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSku() {
            return sku;
        }

        public String getEvaluateDesc() {
            return evaluateDesc;
        }

        public float getQuality() {
            return quality;
        }

        public List<PictureUrlBean> getPictureUrl() {
            return pictureUrl;
        }

        /**
         * Each review picture comes in two sizes, a small one and a big one, both as string
         * addresses.
         */
        public static class PictureUrlBean {

            private String smallImg;
            private String bigImg;

            public String getSmallImg() {
                return smallImg;
            }

            public String getBigImg() {
                return bigImg;
            }
        }
    }
}
