/*
 * Uploads avatar image files as a multipart request to fileManage/headImgUpload. The "req" header
 * carries only the schema, type and session id. The files are attached with setFiles and sent with
 * uploadMultipart instead of post. The connectTimeout is 80000, higher than the 60000 used for
 * plain posts in this package.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;

import java.io.File;
import java.util.List;

public class HeadImgUploadServiceImpl implements UploadPhotoBiz{

    @Override
    public rx.Subscription uploadPhotos(rx.Subscriber<UploadPhotoBean> subscriber, List<File> files) {
        // Hands the file list to the builder as given. The subscriber receives UploadPhotoBean.
        return new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/fileManage/headImgUpload")
                .addHeader("req",buildHeadImgUploadRequest())
                .setFiles(files)
                .connectTimeout(80000)
                .enableLogging(false)
                .build2()
                .uploadMultipart(subscriber);
    }

    @Override
    public void attachBiz() {

    }

    @Override
    public void detachBiz() {

    }

    /**
     * Includes no serialNumber; the session id is the only identity the header carries.
     */
    private String buildHeadImgUploadRequest() {
        return new RequestParams.Builder(AppContext.getContext())
                .setSchema("fileManage")
                .setType("headImgUpload")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId()).build().toString();
    }
}
