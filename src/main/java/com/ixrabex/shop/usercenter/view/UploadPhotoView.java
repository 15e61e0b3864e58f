/*
 * Callbacks for a photo upload that returns an UploadPhotoBean, and for a submit that returns no
 * result.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;

public interface UploadPhotoView extends IBaseView {

    void onUpLoadPhotoSuccess(UploadPhotoBean result);

    void onSubmitSuccess();

}
