/*
 * One page of favourited shops: the total page count plus this page's shops, each with id, name,
 * shop link and picture, all read-only.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.util.List;

/**
 * 收藏的店铺
 */
public class CollectionShopBean {

    /**
     * Total number of pages, as reported by the server; it is 0 when missing from the response.
     */
    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shopId;
        private String shopName;
        private String shopUrl;
        private String pictureAddr;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public String getPictureAddr() {
            return pictureAddr;
        }
    }
}
