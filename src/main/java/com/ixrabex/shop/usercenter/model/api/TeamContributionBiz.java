/*
 * Declares one call that loads team contribution data for a shop id and delivers a
 * TeamContributionBean.
 */
package com.ixrabex.shop.usercenter.model.api;

import cn.com.quademex.base.IBaseBiz;

import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;

import rx.Subscriber;
import rx.Subscription;

public interface TeamContributionBiz extends IBaseBiz {

    Subscription loadTeamContribution(Subscriber<TeamContributionBean> subscriber, String shopId);
}
