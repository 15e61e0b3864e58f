/*
 * Callbacks that a promotion screen implements so that its presenter can push loaded promotions,
 * paged results, refresh completion, the ended or empty states and add-to-cart outcomes.
 */
package com.ixrabex.shop.shopcart.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.shopcart.model.bean.PromotionBean;

public interface PromotionView extends IBaseView {
    //初始化解析数据
    void initViews(PromotionBean promotionBean);

    //活动已结束提示
    void showPromotionEndPage();

    void queryMoreSuccess(PromotionBean promotionBean);

    void onEmpty();

    void onRefreshComplete();

    void addShopCartSuccess();

    void addShopCartFaield();
}
