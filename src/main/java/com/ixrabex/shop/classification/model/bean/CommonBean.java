/*
 * One grid row of up to three sub-category cells; an empty slot stays null and the adapter hides
 * that cell.
 */
package com.ixrabex.shop.classification.model.bean;

public class CommonBean extends BaseClassificationBean {

    public PopularCategoryBean.Child left;

    public PopularCategoryBean.Child mid;

    public PopularCategoryBean.Child right;

    public CommonBean() {
        type = COMMON;
    }
}
