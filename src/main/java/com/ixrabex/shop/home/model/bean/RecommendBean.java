/*
 * Item for the recommended-products pager, built on the raw form of HomeBaseBean, so its data list
 * is untyped. Besides the inherited list and types, it holds two optional product slots, left and
 * right. These are filled only through their setters, never by a constructor.
 */
package com.ixrabex.shop.home.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 跟ItemBean 同一个pager里面的数据
 */
public class RecommendBean extends HomeBaseBean implements Serializable {
    /**
     * Null until setLeftBean is called.
     */
    private HomeListBean.ProductRecommendListBean leftBean;
    private HomeListBean.ProductRecommendListBean rightBean;

    public RecommendBean(List data, @SpecialType int itemParentType) {
        super(data, itemParentType);
    }

    public RecommendBean(List data, @SpecialType int itemParentType, int itemChildType) {
        super(data, itemParentType, itemChildType);
    }

    /**
     * 补全特殊情况（功能区只含有一个数据的时候）
     */
    public RecommendBean(@SpecialType int itemParentType) {
        // Used when the functional area has only one item. data is null, so getData returns null
        // and the child type is set to 0 explicitly.
        super(null, itemParentType, 0);
    }

    public HomeListBean.ProductRecommendListBean getLeftBean() {
        return leftBean;
    }

    public void setLeftBean(HomeListBean.ProductRecommendListBean leftBean) {
        this.leftBean = leftBean;
    }

    public HomeListBean.ProductRecommendListBean getRightBean() {
        return rightBean;
    }

    public void setRightBean(HomeListBean.ProductRecommendListBean rightBean) {
        this.rightBean = rightBean;
    }
}
