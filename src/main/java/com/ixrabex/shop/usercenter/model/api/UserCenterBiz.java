/*
 * Declares the user-center calls: an image verification code, the user-center summary, reading and
 * updating the profile, changing the password, and logout. The verification code is returned
 * directly as a bean. Every other method reports through a Subscriber and returns a Subscription.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.ImageVerifyCodeBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;

import rx.Subscriber;
import rx.Subscription;

public interface UserCenterBiz extends IBaseBiz {

    // 加载图片验证码
    ImageVerifyCodeBean loadImageVerifyCode();

    // 加载用户中心
    Subscription loadUserCenter(Subscriber<UserCenterBean> subscriber);

    // 加载用户信息
    Subscription loadUserInfo(Subscriber subscriber, String memberId, String phone);

    /**
     * The nickname, gender, birthday and photo are all plain strings, and the updated profile
     * comes back as a UserInfomationBean.
     */
    Subscription updateUserInfo(Subscriber<UserInfomationBean> subscriber, final String nickname, final String gender, final String birthday, final String photo);

    Subscription logout(Subscriber subscriber);

    /**
     * Both the password and its confirmation are passed in; where they are compared is not set by
     * this signature.
     */
    Subscription changePassword(Subscriber subscriber,String password,String passwordConfirm);

    // 更新用户信息
    Subscription updateUserInfoField(Subscriber<UserInfomationBean> subscriber,String memberId,String filename);

}
