/*
 * Plain data holder handed to MySpaceDetailView.onGetSuccess: totals, a QR code URL, share fields
 * and a list of member entries; unlike the other beans here, it is not Serializable.
 */
package com.ixrabex.shop.myspace.model.bean;

import java.util.List;

public class MySpaceDetailBean {

    public String userNum;
    public String sumMoney;
    public String QRCodeUrl;
    public boolean flag;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareIcon;
    public List<Dto> listDto;

    /**
     * One entry of listDto; every value, including devoteNum, is kept as a string.
     */
    public static class Dto {

        public String addTime;
        public String memberAvatar;
        public String nickName;
        public String devoteNum;
        public String memberId;
    }

}
