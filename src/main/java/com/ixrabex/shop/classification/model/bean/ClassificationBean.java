/*
 * Response of the category request; list is not part of the response but is filled afterwards by
 * the presenter from the ad and popular categories.
 */
package com.ixrabex.shop.classification.model.bean;

import java.util.List;

public class ClassificationBean {

    /**
     * 分类页固定广告位广告
     */
    public NoticeBoard noticeBoard;

    /**
     * 商品流行品类及子类集合
     */
    public List<PopularCategoryBean> popularCategoryList;

    /**
     * 一级品类集合
     */
    public List<FirstLevelBean> firstLevelList;

    /**
     * Flattened rows for the content adapter, assigned by the presenter after the response
     * arrives.
     */
    public List<BaseClassificationBean> list;

}
