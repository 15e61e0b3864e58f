/*
 * Read-only upload result; Gson serializes fields, not getters, so bigImg still goes out when the
 * urls list is turned into JSON.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.util.List;

/**
 * 上传图片的结果：每张图片的小图、大图地址
 */
public class UploadPhotoBean {

    private List<UrlsBean> urls;

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public static class UrlsBean {
        private String smallImg;
        private String bigImg;

        public String getSmallImg() {
            return smallImg;
        }
    }
}
