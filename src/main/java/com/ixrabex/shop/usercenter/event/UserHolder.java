/*
 * Mutable holder for one UserCenterBean.UserBean, null until setUser runs; getUser returns the
 * stored reference as is.
 */
package com.ixrabex.shop.usercenter.event;

import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;

public class UserHolder {

    private UserCenterBean.UserBean user;

    public UserHolder() {
    }

    public UserCenterBean.UserBean getUser() {
        return user;
    }

    public void setUser(UserCenterBean.UserBean user) {
        this.user = user;
    }
}
