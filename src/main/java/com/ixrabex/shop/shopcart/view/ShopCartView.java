/*
 * Callbacks that a shopping cart screen implements so that its presenter can deliver the parsed
 * cart list, calculation results, refresh and clear signals, and settlement confirmation.
 */
package com.ixrabex.shop.shopcart.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.shopcart.model.bean.BaseShopCartBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;

import java.util.List;

public interface ShopCartView extends IBaseView {
    //初始化解析数据
    void initViews(List<BaseShopCartBean> list);

    void refreshFinish();

    void closeItemRecyclerView();

    void calculationActSuccess(CalculationActSuccessBean successBean);

    void clear();

    //提交结算
    void settlementConfirmSuccess();
}
