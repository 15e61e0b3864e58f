/*
 * User center callbacks for data arrival, an int width, height and margin, and one image finishing
 * drawing.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;

public interface UserCenterView extends IBaseView{

    void onNext(UserCenterBean result);

    void onViewWidth(int width, int height, int margin);

    void onImageOneDrawSuccess();

}
