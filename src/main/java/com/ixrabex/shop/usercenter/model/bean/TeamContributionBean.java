/*
 * Holds the team's total contribution points and each member's contribution. Members default to
 * type 1; setting type 0 and recommendPoints on an entry turns it into a header row, so one list
 * can show the total above the members.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.util.List;

/**
 * 团队贡献：团队的总贡献积分和每位成员的贡献
 */
public class TeamContributionBean {

    private String recommendPoints;
    private List<InfoListBean> infoList;

    public String getRecommendPoints() {
        return recommendPoints;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public static class InfoListBean {
        /** 0 为列表头（总贡献），其余为成员 */
        private int type = 1;
        private String memberAvatar;
        private String nickName;
        private String recommendPoints;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRecommendPoints() {
            return recommendPoints;
        }

        /**
         * Lets a header entry be given the team total taken from the outer recommendPoints.
         */
        public void setRecommendPoints(String recommendPoints) {
            this.recommendPoints = recommendPoints;
        }
    }
}
