/*
 * Receives the loaded MySpaceDetailBean on success, or the throwable when loading fails.
 */
package com.ixrabex.shop.myspace.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.myspace.model.bean.MySpaceDetailBean;

public interface MySpaceDetailView extends IBaseView {
    void onGetSuccess(MySpaceDetailBean data);
    void onGetError(Throwable th);
}
