/*
 * Serializable member profile data held in public fields, whose rightList reuses the nested
 * right-list type from UserCenterBean.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

public class MemberCenterBean implements Serializable{
    //用户头像
    public String memberAvatar;
    //用户名称
    public String nickName;
    //用户手机号
    public String mobile;
    //用户等级
    public int levelId;
    //用户当前经验值
    public int levelPoints;
    //用户下一个等级
    public String levelContent;
    //是否为代理商
    public boolean agency;
    //用户升级进度
    public int progressGrade;

    /**
     * Null unless assigned, and serializing this object also needs every element in the list to be
     * serializable.
     */
    public List<UserCenterBean.UserBean.RightListBean> rightList;
}
