/*
 * Read-only login result for phone or WeChat sign-in: the session serial, member id, WeChat code,
 * mobile, two binding flags and the user profile. The profile reuses the personal-center UserBean
 * type, so the same profile code works after login. Both flags default to false when the response
 * omits them.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;

/**
 * 登录（手机号、微信）返回的用户信息
 */
public class UserInfomationBean implements Serializable {

    //登录会话 jsessionId
    private String serial;
    private String memberId;
    //微信授权码，未绑定手机号时用来绑定
    private String code;
    private String mobile;
    //微信从未绑定过手机号
    private boolean neverBindMobile;
    //手机号已绑定其它微信
    private boolean boundOtherMobile;
    private UserCenterBean.UserBean user;

    public String getSerial() {
        return serial;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isNeverBindMobile() {
        return neverBindMobile;
    }

    public boolean isBoundOtherMobile() {
        return boundOtherMobile;
    }

    public UserCenterBean.UserBean getUser() {
        return user;
    }
}
