/*
 * Response model for one home channel request. The carousel, ad slots and topic floors sit beside
 * a recommended product list that pages on its own, with hasNextPage telling whether more exists.
 * Topic floors and their content entries extend HomeBaseBean so they can share one multi-type
 * list; each is built with no payload and SpecialType.none. The rest is plain getters over
 * deserialized fields, plus a few public fields read directly and setters only where a loaded
 * value gets replaced.
 */
package com.ixrabex.shop.home.model.bean;

import java.util.List;

/**
 * 首页频道数据：轮播图、广告位、专题楼层（第一页），推荐商品（分页）
 */
public class HomeListBean {

    /**
     * hasNextPage : 推荐商品是否还有下一页
     * shufflingAdList : 轮播图
     * adList : 广告位
     * specialList : 专题楼层
     * productRecommendList : 推荐商品
     */
    private boolean hasNextPage;
    /**
     * Each list stays null unless the response fills it, so callers must check before iterating.
     */
    private List<ShufflingAdListBean> shufflingAdList;
    private List<AdListBean> adList;
    private List<SpecialListBean> specialList;
    private List<ProductRecommendListBean> productRecommendList;

    /**
     * An unset boolean reads false, so a response without the flag means no further page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ShufflingAdListBean> getShufflingAdList() {
        return shufflingAdList;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public List<ProductRecommendListBean> getProductRecommendList() {
        return productRecommendList;
    }

    /**
     * 轮播图
     */
    public static class ShufflingAdListBean {
        /**
         * adName : 广告名称
         * adUrl : 跳转内容（活动id、商品id、品牌id或网址，按 adUrlType）
         * adUrlType : 1营销活动 2商品 3品牌 4、5带用户的网页 6网页
         * pictureAddr : 图片地址
         * productLable : 商品标签（adUrlType 为 2 时）
         */
        private String adName;
        /**
         * adUrl and adUrlType are both strings. The type code decides how adUrl is read and must
         * be compared as text, for example "2" rather than 2.
         */
        private String adUrl;
        private String adUrlType;
        private String pictureAddr;
        private String productLable;

        public String getAdName() {
            return adName;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getAdUrlType() {
            return adUrlType;
        }

        public String getPictureAddr() {
            return pictureAddr;
        }

        public String getProductLable() {
            return productLable;
        }
    }

    /**
     * 广告位
     */
    public static class AdListBean {
        /**
         * adName : 广告名称
         * adUrl : 跳转内容（同轮播图）
         * adUrlType : 1营销活动 2商品 3品牌 4、5带用户的网页 6网页
         * pictureAddr : 图片地址
         * productLable : 商品标签
         * shopName : 店铺名称（网页标题）
         * positionCode : 广告位置，从 1 开始
         */
        private String adName;
        private String adUrl;
        private String adUrlType;
        private String pictureAddr;
        private String productLable;
        private String shopName;
        /**
         * An int field left unset reads 0, which is below the first documented position, 1.
         */
        private int positionCode;

        public String getAdName() {
            return adName;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getAdUrlType() {
            return adUrlType;
        }

        public String getPictureAddr() {
            return pictureAddr;
        }

        public String getProductLable() {
            return productLable;
        }

        public String getShopName() {
            return shopName;
        }

        public int getPositionCode() {
            return positionCode;
        }
    }

    /**
     * 专题楼层
     */
    public static class SpecialListBean extends HomeBaseBean {
        /**
         * specialType : 专题类型 1商品 2专区 3品牌 4常规专题 5特殊专题
         * specialShowType : 专题显示类型：1主辅，2单主，3单辅
         * specialName : 专题名称
         * jumpUrl : 专题网页
         * adPictureUrl : 专题主图
         * specialContentList : 专题内容
         */
        private int specialType;
        private int specialShowType;
        private String specialName;
        private String jumpUrl;
        private String adPictureUrl;
        private List<SpecialContentListBean> specialContentList;

        /**
         * Hands HomeBaseBean a null payload and SpecialType.none, so a newly built floor carries
         * no special type of its own.
         */
        public SpecialListBean() {
            super(null, SpecialType.none);
        }

        public int getSpecialType() {
            return specialType;
        }

        public int getSpecialShowType() {
            return specialShowType;
        }

        public String getSpecialName() {
            return specialName;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getAdPictureUrl() {
            return adPictureUrl;
        }

        public List<SpecialContentListBean> getSpecialContentList() {
            return specialContentList;
        }

        /**
         * 专题内容（商品、专区、品牌、专题）
         */
        public static class SpecialContentListBean extends HomeBaseBean {
            /**
             * businessId : 商品id或品牌id
             * productLable : 商品标签
             * picUrl : 图片
             * bannerUrl : 竖向栏目的大图
             * productPrice : 商品价格
             * specialName : 名称
             * specialDesc : 描述
             * jumpUrl : 网页
             */
            private String businessId;
            private String productLable;
            private String picUrl;
            private String bannerUrl;
            /**
             * Prices are strings, as received, not numbers, so arithmetic needs a parse first.
             */
            private String productPrice;
            /**
             * The entry has its own specialName and jumpUrl, separate from the floor's fields of
             * the same names.
             */
            private String specialName;
            private String specialDesc;
            private String jumpUrl;
            /**
             * These public fields are read and written directly, unlike the private fields above,
             * which are reached through getters. activityType is a list of integer codes.
             */
            public String bannerTitle;
            public String activityPriceString;
            public String bv;
            public String pv;
            public String pushBonusMoney;
            public String levelName;
            public List<Integer> activityType;

            /**
             * Like the floor, each content entry starts with a null payload and SpecialType.none.
             */
            public SpecialContentListBean() {
                super(null, SpecialType.none);
            }

            /**
             * 专题横向列表最后的“查看更多”
             */
            public static SpecialContentListBean lookMore(int itemChildType, String specialName) {
                SpecialContentListBean bean = new SpecialContentListBean();
                bean.setItemType(ITEM_TYPE_LOOK_MORE);
                bean.setItemChildType(itemChildType);
                // specialName is assigned directly because the class gives it no setter.
                bean.specialName = specialName;
                return bean;
            }

            public String getBusinessId() {
                return businessId;
            }

            public String getProductLable() {
                return productLable;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            /**
             * Setters exist only for bannerUrl and jumpUrl, so these two are the only values here
             * that can be replaced after loading.
             */
            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getSpecialName() {
                return specialName;
            }

            public String getSpecialDesc() {
                return specialDesc;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }

    /**
     * 推荐商品
     */
    public static class ProductRecommendListBean {
        /**
         * productId : 商品id
         * productName : 商品名称
         * productTitle : 商品描述
         * productLable : 商品标签
         * pictureAddr : 商品图片
         * salePrice : 销售价
         * activityPrice : 活动价
         * merchantType : 商家类型，2 为非自营
         * collection : 是否已收藏，1 已收藏
         */
        private String productId;
        private String productName;
        private String productTitle;
        private String productLable;
        private String pictureAddr;
        private String salePrice;
        private String activityPrice;
        private String merchantType;
        private String collection;
        /**
         * The trailing public fields mirror those on topic content entries, except that this class
         * has level where those have levelName.
         */
        public List<Integer> activityType;
        public String activityPriceString;
        public String bv;
        public String pv;
        public String pushBonusMoney;
        public String level;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductLable() {
            return productLable;
        }

        public String getPictureAddr() {
            return pictureAddr;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getCollection() {
            return collection;
        }

        /**
         * This is the only setter in the class, so a favourite change can be written into the
         * already loaded row.
         */
        public void setCollection(String collection) {
            this.collection = collection;
        }
    }
}
