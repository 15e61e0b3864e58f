/*
 * Models the personal-center data: the user profile, counts of orders in each stage and the wallet
 * balance. The whole tree is Serializable, so it can be passed between screens. UserBean is also
 * used on its own: it is embedded in the login result and stored as JSON that other screens parse
 * back. getZhuGeUser builds the analytics user properties from the profile fields.
 */
package com.ixrabex.shop.usercenter.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心：用户信息、订单数量、钱包余额
 */
public class UserCenterBean implements Serializable {

    /**
     * Null when the response has no user object; check it before reading the profile.
     */
    private UserBean user;
    /**
     * Null when the response omits it, even though each count inside defaults to 0.
     */
    private OrderNumBean orderNum;
    //钱包余额
    private String balance;

    public UserBean getUser() {
        return user;
    }

    public OrderNumBean getOrderNum() {
        return orderNum;
    }

    public String getBalance() {
        return balance;
    }

    public static class UserBean implements Serializable {
        private String nickName;
        private String mobile;
        private String memberAvatar;
        private String birthday;
        private String sex;
        private String ageDistribution;
        //下一个等级
        private String levelContent;
        /**
         * An int, so it is 0 when missing and always present in getZhuGeUser.
         */
        private int levelId;
        private int levelPoints;
        //是否为代理商
        private boolean agency;
        private LevelPointsInfoBean levelPointsInfo;
        private List<RightListBean> rightList;

        /**
         * 诸葛io的用户属性
         */
        public JSONObject getZhuGeUser() {
            // Builds a fresh object on each call. JSONObject.put with a null value removes the
            // key, so profile fields that are missing are left out rather than sent as null.
            JSONObject json = new JSONObject();
            try {
                json.put("name", nickName);
                json.put("mobile", mobile);
                json.put("avatar", memberAvatar);
                json.put("birthday", birthday);
                json.put("gender", sex);
                json.put("level", levelId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public void setMemberAvatar(String memberAvatar) {
            this.memberAvatar = memberAvatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * 性别：1 男，2 女
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAgeDistribution(String ageDistribution) {
            this.ageDistribution = ageDistribution;
        }

        public String getLevelContent() {
            return levelContent;
        }

        public int getLevelId() {
            return levelId;
        }

        public int getLevelPoints() {
            return levelPoints;
        }

        /**
         * False when the field is missing, so absent data is treated as an ordinary user.
         */
        public boolean isAgency() {
            return agency;
        }

        public LevelPointsInfoBean getLevelPointsInfo() {
            return levelPointsInfo;
        }

        public List<RightListBean> getRightList() {
            return rightList;
        }

        /**
         * 各等级所需的经验值
         */
        public static class LevelPointsInfoBean implements Serializable {
            /**
             * Thresholds for three levels as plain ints, each 0 when missing.
             */
            private int level1;
            private int level2;
            private int level3;

            public int getLevel1() {
                return level1;
            }

            public int getLevel2() {
                return level2;
            }

            public int getLevel3() {
                return level3;
            }
        }

        /**
         * 等级权利
         */
        public static class RightListBean implements Serializable {
        }
    }

    /**
     * Counts of orders awaiting payment, shipping, receipt and review; each is 0 when the key is
     * missing, so a missing count and a zero count look the same.
     */
    public static class OrderNumBean implements Serializable {
        private int payNum;
        private int sendNum;
        private int takeNum;
        private int evaluateNum;

        public int getPayNum() {
            return payNum;
        }

        public int getSendNum() {
            return sendNum;
        }

        public int getTakeNum() {
            return takeNum;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }
    }
}
