/*
 * The fixed ad banner of the classification page, also placed as the first content row; adUrlType
 * decides which of the type-specific fields are filled and, in the adapter, which screen a tap
 * opens.
 */
package com.ixrabex.shop.classification.model.bean;

public class NoticeBoard extends BaseClassificationBean {

    /**
     * 图片地址
     */
    public String pictureAddr;

    /**
     * 广告名称
     */
    public String adName;

    /**
     * 广告地址
     */
    public String adUrl;

    /**
     * 广告类型
     * 1.活动  2.商品  3.品牌  4.店铺  5.专题  6.其他
     */
    public int adUrlType;

    /**
     * 商品编号（adUrlType为2的时候有值）
     */
    public String productId;

    /**
     * 商品标签（adUrlType为2的时候有值）
     */
    public String productLabel;

    /**
     * 品牌编号（adUrlType为3的时候有值）
     */
    public String brandId;

    /**
     * 品牌名称（adUrlType为3的时候有值）
     */
    public String brandName;

    /**
     * 店铺名称（adUrlType为4的时候有值）
     */
    public String shopName;

    /**
     * 专题名称（adUrlType为5的时候有值）
     */
    public String specialName;

    /**
     * Sets type to AD, so the adapter inflates the ad layout and casts this row back to
     * NoticeBoard.
     */
    public NoticeBoard() {
        type = AD;
    }
}
