/*
 * One top-level category from the response, shown as a checkable entry by the type adapter, which
 * reads only categoryName; every field, the display order included, is a string.
 */
package com.ixrabex.shop.classification.model.bean;

public class FirstLevelBean {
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
     * 是否流行品类
     */
    public String isPopular;

    /**
     * 展现顺序
     */
    public String sortNumber;
}
