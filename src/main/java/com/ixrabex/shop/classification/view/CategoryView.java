/*
 * Callbacks through which the presenter delivers results: initViews gets the full bean after a
 * load without categoryId, and initContent gets only the rows after a load with one.
 */
package com.ixrabex.shop.classification.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.classification.model.bean.BaseClassificationBean;
import com.ixrabex.shop.classification.model.bean.ClassificationBean;

import java.util.List;

public interface CategoryView extends IBaseView {

    void initViews(ClassificationBean classificationBean);

    void initContent(List<BaseClassificationBean> list);

}
