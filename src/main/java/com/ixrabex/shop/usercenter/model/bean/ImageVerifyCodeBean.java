/*
 * Public, mutable pair of a code string and an image URL.
 */
package com.ixrabex.shop.usercenter.model.bean;

public class ImageVerifyCodeBean {
    public String code;
    public String imgUrl;

    public ImageVerifyCodeBean(String code,String imgUrl) {
        this.code = code;
        this.imgUrl = imgUrl;
    }

    /**
     * Returns a fresh instance with both fields set to empty strings rather than null.
     */
    public static ImageVerifyCodeBean empty(){
        return new ImageVerifyCodeBean("","");
    }
}
