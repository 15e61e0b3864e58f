/*
 * Holds one page of shop list results with its paging fields, and nests the row types. Tag and
 * Product extend BaseShopListBean and set type in their constructors, so code walking the mixed
 * list can check type before casting a row.
 */
package com.ixrabex.shop.shoplist.model.bean;

import java.util.List;

public class ShopListBean {

    public String ver;
    public int pageSize;
    public String keyword;
    public int currentPage;
    public boolean hasPre;
    public boolean hasNext;
    public List<Product> products;
    public int total;
    public int pages;
    public int totals;
    public List<TagChild> tags;
    /**
     * Mixed rows read by the list activity, which casts only the entries whose type is SHOP_LIST
     * to Product.
     */
    public List<BaseShopListBean> list;

    public static class Tag extends BaseShopListBean {
        public Tag() {
            type = TAG;
        }

        public List<TagChild> list;

    }


    public static class TagChild {
        public String tagType;
        public String tagName;
        public String tagTypeId;
    }


    public static class Product extends BaseShopListBean {


        public Product() {
            type = SHOP_LIST;
        }

        public String pictureAddr;

        public int merchantType=2;
        public String salePrice;

        public List<Integer> activityType;
        public String marketPrice;
        public String activityPrice;
        public String categoryId;
        public String productId;
        public String productLable;
        public String productName;
        /**
         * Compared with 1 to decide whether a tap collects or uncollects, and overwritten by bus
         * events in the list activity.
         */
        public int collection = 0;
        public String pushBonusMoney = "0";
        public String levelName = "";
        public String pv = "0";
        public String bv = "0";
        public String level = "0";
        public String sortNumber;
        public String productTitle;
    }

}
