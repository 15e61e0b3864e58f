/*
 * Response holder for the home page channel list. Each entry is an id and name pair reachable only
 * through getters, and a missing list stays null.
 */
package com.ixrabex.shop.home.model.bean;

import java.util.List;

/**
 * 首页频道列表
 */
public class ChannelVo {

    private List<ChannelListBean> channelList;

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public static class ChannelListBean {
        /**
         * channelId : 频道id
         * channelName : 频道名称
         */
        private String channelId;
        private String channelName;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
