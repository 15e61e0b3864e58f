/*
 * Declares one call that uploads a list of image files and reports the outcome as an
 * UploadPhotoBean.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The files arrive as a java.util.List, so the caller chooses how many images to send and in what
 * order.
 */
public interface UploadPhotoBiz extends IBaseBiz {

    /**
     * 上传图片
     */
    Subscription uploadPhotos(Subscriber<UploadPhotoBean> subscriber, List<File> files);
}
