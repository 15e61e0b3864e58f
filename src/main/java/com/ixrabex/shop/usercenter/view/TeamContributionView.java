/*
 * Callbacks for a team contribution list: its data or an error, an empty state and refresh
 * outcomes, with no callback for further pages.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;

public interface TeamContributionView extends IBaseView {
    void onGetTeamContributionListSuccess(TeamContributionBean result);

    void onGetTeamContributionListError(Throwable e);

    void onEmpty();

    void onRefreshCompleted();

    void onRefreshError();
}
