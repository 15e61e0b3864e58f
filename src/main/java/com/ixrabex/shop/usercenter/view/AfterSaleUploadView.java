/*
 * IBaseView callbacks, one delivering a successful submission result and one delivering a
 * successful photo upload result.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;

public interface AfterSaleUploadView  extends IBaseView{

    void onSubmitSuccess(ApplyForAfterSuccessBean result);

    void onUpLoadPhotoSuccess(UploadPhotoBean result);

}
