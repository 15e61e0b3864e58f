package com.ixrabex.shop.shopcart.model.biz;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.shopcart.model.bean.PromotionBean;

import rx.Subscriber;
import rx.Subscription;

/**
 * 内容摘要：活动商品数据操作接口
 */

public interface PromotionApi extends IBaseBiz {

    /**
     * 获取促销列表数据
     */
    Subscription getActivityProducts(Subscriber<PromotionBean> subscriber, String id, String activityId, String pageNum, String pageSize);

    /**
     * 添加到购物车
     */
    Subscription addToCart(Subscriber subscriber, String productId, String activityIds);

}
