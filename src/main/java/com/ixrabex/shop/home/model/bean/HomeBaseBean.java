/*
 * Holds one item of the home list: a list of payloads of type T, a parent type and a child type.
 * The parent type is annotated with SpecialType, and the ITEM_TYPE constants define a second set
 * of type numbers. Both ints are stored as given and never checked against either set. When the
 * two-argument constructor is used, the child type stays at its int default of 0.
 */
package com.ixrabex.shop.home.model.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * item数据基类
 */
public class HomeBaseBean<T> {

    // item 类型
    public static final int ITEM_TYPE_SPECIFIC = 0;// 推荐商品&专题
    public static final int ITEM_TYPE_RECOMMEND_STORE = 1;// 热销专区
    public static final int ITEM_TYPE_GUESS_YOU_LIKE = 2;// 猜你喜欢
    public static final int ITEM_TYPE_FUNCTIONAL = 3;// 功能区
    public static final int ITEM_TYPE_AD = 4;// 广告
    public static final int ITEM_TYPE_ITEM_VERTICAL = 5;// 纵向数据（广告、专题、品牌、本店好货）
    // ITEM_TYPE_FUNCTIONAL  类型细分
    public static final int ITEM_TYPE_SPECIFIC_GOOD = 6;// 本店好货
    public static final int ITEM_TYPE_SPECIFIC_STORE = 7;// 专区
    public static final int ITEM_TYPE_SPECIFIC_BRAND = 8;// 品牌
    public static final int ITEM_TYPE_SPECIFIC_SPECIAL = 9;// 常规专题
    public static final int ITEM_TYPE_SPECIFIC_AD = 11;// 特殊专题

    /**
     * Shares the same number space as the values above, so it sits between
     * ITEM_TYPE_SPECIFIC_SPECIAL (9) and ITEM_TYPE_SPECIFIC_AD (11).
     */
    public static final int ITEM_TYPE_LOOK_MORE = 10;//查看更多
    public static final int ITEM_TYPE_GUESS_YOU_LIKE_TITLE = 12;
    // 底部标记
    public static final int ITEM_TYPE_FOOTER = -2;
    // banner item
    public static final int ITEM_TYPE_BANNER = -1;


    /**
     * SOURCE retention means only lint checks annotated arguments at build time. At run time any
     * int is accepted.
     */
    @IntDef({SpecialType.goods, SpecialType.store, SpecialType.brand, SpecialType.special, SpecialType.ad, SpecialType.none})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpecialType {

        // Values 0 to 5 here are numerically equal to ITEM_TYPE 0 to 5, so the int alone does not
        // show which set it came from.
        int none = 0;
        int goods = 1;
        int store = 2;
        int brand = 3;
        int special = 4;
        int ad = 5;
    }


    private int itemParentType;
    private int itemChildType;
    private List<T> data;


    /**
     * itemChildType is left at 0 here.
     */
    public HomeBaseBean(List<T> data, @SpecialType int itemParentType) {
        this.data = data;
        this.itemParentType = itemParentType;
    }

    public HomeBaseBean(List<T> data, @SpecialType int itemParentType, int itemChildType) {
        this.data = data;
        this.itemParentType = itemParentType;
        this.itemChildType = itemChildType;
    }


    /**
     * Stores the reference it is given; the list is not copied here.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public int getParentType() {
        return itemParentType;
    }

    /**
     * Despite its name, this sets the parent type that getParentType returns, not the child type.
     */
    public void setItemType(@SpecialType int itemParentType) {
        this.itemParentType = itemParentType;
    }

    public int getItemChildType() {
        return itemChildType;
    }

    public void setItemChildType(int itemChildType) {
        this.itemChildType = itemChildType;
    }
}
