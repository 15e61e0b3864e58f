/*
 * A popular category and its sub-categories as received in the response. The presenter adds each
 * one as a title row, followed by its Child list packed three at a time into CommonBean rows.
 * Child repeats the parent's fields, adds category, and fills a single cell of such a row.
 */
package com.ixrabex.shop.classification.model.bean;

import java.util.List;

public class PopularCategoryBean extends BaseClassificationBean {
    /**
     * 品类ID
     */
    public String categoryId;

    /**
     * 品类名称
     */
    public String categoryName;

    /**
     * 品类简称
     */
    public String categoryShortName;

    /**
     * 品类状态
     */
    public String categoryStatus;

    /**
     * 品类级别
     */
    public String leavel;

    /**
     * 是否有下一级品类
     */
    public String hasLeaf;

    /**
     * 是否流行品类
     */
    public String isPopular;

    /**
     * 上级品类ID
     */
    public String preCategoryId;

    /**
     * 品类码
     */
    public String categoryCode;

    /**
     * URL
     */
    public String url;

    /**
     * 展现顺序
     */
    public String sortNumber;

    /**
     * 费用
     */
    public String charges;

    /**
     * 保证金
     */
    public String deposit;

    /**
     * 添加时间
     */
    public String addTime;

    /**
     * 更新时间
     */
    public String updatedTime;

    /**
     * 子集品类集合
     */
    public List<Child> subclassesList;

    /**
     * Marks the instance as a title row; the adapter relies on this to cast the row back to
     * PopularCategoryBean and show its categoryName.
     */
    public PopularCategoryBean() {
        type = COMMON_TITLE;
    }

    /**
     * Data for one sub-category cell. The adapter shows url as the image and categoryName as the
     * label, and on tap passes categoryId and categoryName to the product list screen. It does not
     * extend BaseClassificationBean, so it only appears inside a CommonBean, never as a row of its
     * own.
     */
    public static class Child {
        /**
         * 品类ID
         */
        public String categoryId;

        /**
         * 品类名称
         */
        public String categoryName;

        /**
         * 品类简称
         */
        public String categoryShortName;

        /**
         * 品类状态
         */
        public String categoryStatus;

        /**
         * 品类级别
         */
        public String leavel;

        /**
         * 是否有下一级品类
         */
        public String hasLeaf;

        /**
         * 是否流行品类
         */
        public String isPopular;

        /**
         * 上级品类ID
         */
        public String preCategoryId;

        /**
         * 品类码
         */
        public String categoryCode;

        /**
         * URL
         */
        public String url;

        /**
         * 展现顺序
         */
        public String sortNumber;

        /**
         * 费用
         */
        public String charges;

        /**
         * 保证金
         */
        public String deposit;

        /**
         * 添加时间
         */
        public String addTime;

        /**
         * 更新时间
         */
        public String updatedTime;

        public String category;
    }

}
