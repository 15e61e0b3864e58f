/*
 * Base type for every row of the classification content list; its public type field holds one of
 * the four constants, and the content adapter uses it as the view type.
 */
package com.ixrabex.shop.classification.model.bean;

public class BaseClassificationBean {

    public static final int AD = 0;
    public static final int COMMON_TITLE = 1;
    public static final int COMMON = 2;
    public static final int LINE = 3;

    /**
     * 0 广告 分类页固定广告位广告
     * 1 Title 商品分类标题
     * 2 普通分类层
     * 3 间隔线
     */
    public int type = AD;

}
