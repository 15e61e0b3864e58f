/*
 * Profile editing callbacks: the view is asked to start an album or camera intent with a request
 * code, and a target file for the camera case, to request permissions, and to show avatar, sex and
 * birthday upload results.
 */
package com.ixrabex.shop.usercenter.view;

import android.content.Intent;

import cn.com.quademex.base.IBaseView;

import java.io.File;

public interface UserInfoView extends IBaseView {
    void openAlbum(Intent albumSelect, int requestCode);

    void takePhoto(File mPhotoFile, Intent takePhotoSelect, int requestCode);

    void requestPermissions();

    void uploadNext(String url);
    void uploadSexSuccess(String result);
    void uploadSexError(String errorMessage);
    void uploadbrithdaySuccess(String result);
    void uploadbrithdayError(String errorMessage);
    void uploadHeaderError(String errorMessage);
}
