package com.ixrabex.shop.shopcart.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shopcart.model.bean.PromotionBean;

import rx.l;
import rx.m;

/**
 * 内容摘要：活动商品数据操作接口
 */

public interface PromotionApi extends IBaseBiz {

    /**
     * 获取促销列表数据
     */
    m getActivityProducts(l<PromotionBean> subscriber, String id, String activityId, String pageNum, String pageSize);

    /**
     * 添加到购物车
     */
    m addToCart(l subscriber, String productId, String activityIds);

}
