/*
 * Wraps the UserInfomationBean given at construction in a public field that can be reassigned.
 */
package com.ixrabex.shop.usercenter.event;

import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;

public class UserInfoHolder {
    public UserInfomationBean userInfo;

    public UserInfoHolder(UserInfomationBean userInfo) {
        this.userInfo = userInfo;
    }
}
