package com.ixrabex.shop.sample.view;

import cn.com.quademex.base.BaseBean;
import cn.com.quademex.base.IBaseView;

/**
 * Lets a presenter hand a finished response bean back to its screen.
 */
public interface ResultView extends IBaseView {

    void showResult(BaseBean baseBean);
}
