/*
 * Serializable pair of a goods list, reused from PendingEvaluationBean, and an int comment state.
 */
package com.ixrabex.shop.usercenter.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderRatingSheetBean implements Serializable {

    /**
     * Package-private, so code in the same package can reach it without the accessors.
     */
    List<PendingEvaluationBean.ResultBean> goods;
    private int isComment;

    public List<PendingEvaluationBean.ResultBean> getGoods() {
        return goods;
    }

    public void setGoods(List<PendingEvaluationBean.ResultBean> goods) {
        this.goods = goods;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}
