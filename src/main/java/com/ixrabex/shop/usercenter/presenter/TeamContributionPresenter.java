/*
 * Fetches a customer's team contribution data and hands it to a TeamContributionView.
 * loadTeamContribution shows the modal dialog and sends an empty or missing list to onEmpty
 * instead of the success callback. refreshTeamContribution skips both the dialog and that check,
 * and signals completion and failure through the view's refresh callbacks. attachView must be
 * called first, because it creates the dialog and stores the view.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.usercenter.model.api.RecommendServiceImpl;
import com.ixrabex.shop.usercenter.model.api.TeamContributionBiz;
import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;
import com.ixrabex.shop.usercenter.view.TeamContributionView;

public class TeamContributionPresenter extends BasePresenter
{
    private Context context;
    private final TeamContributionBiz model;
    private TeamContributionView view;
    private LoadingDialog loadingDialog;

    public TeamContributionPresenter(Context context)
    {
        this.context = context;
        this.model = new RecommendServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view)
    {
        super.attachView(view);
        if(loadingDialog == null)
        {
            // Built only once; the attached view must be an Activity for this builder and a
            // TeamContributionView for the cast below.
            loadingDialog = new LoadingDialog
                    .Builder(context)
                    .setModal(true)
                    .setCancelable(false)
                    .activity((Activity) view)
                    .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                    .padding(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        }
        this.view = (TeamContributionView) view;
    }

    public void loadTeamContribution(String customerId)
    {
        // The third flag is true here, unlike the other presenters' dialogs, which pass false.
        loadingDialog.show(true, false, true);
        addSubscription(model.loadTeamContribution(new ApiSubscriber<TeamContributionBean>()
        {
            @Override
            public void onNext(TeamContributionBean teamContributionBean)
            {

                handleTeamContribution(teamContributionBean);
            }

            private void handleTeamContribution(TeamContributionBean result)
            {
                // A null bean, a null list or a zero-length list all go to onEmpty; only a list
                // with at least one entry counts as success.
                if(result != null && result.getInfoList() != null && result.getInfoList().size() != 0)
                {
                    view.onGetTeamContributionListSuccess(result);
                }
                else
                {
                    view.onEmpty();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                loadingDialog.dismiss();
                view.onGetTeamContributionListError(e);
            }

            @Override
            public void onCompleted()
            {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }, customerId));
    }

    /**
     * No dialog is shown here; the view is expected to show its own refresh indicator and stop it
     * in onRefreshCompleted or onRefreshError.
     */
    public void refreshTeamContribution(String customerId)
    {
        addSubscription(model.loadTeamContribution(new ApiSubscriber<TeamContributionBean>()
        {
            @Override
            public void onNext(TeamContributionBean teamContributionBean)
            {

                handleRefreshedContribution(teamContributionBean);

            }

            // The bean is forwarded without the emptiness check that loadTeamContribution does, so
            // the view may receive a null bean or an empty list here.
            private void handleRefreshedContribution(TeamContributionBean result)
            {
                view.onGetTeamContributionListSuccess(result);
            }

            // Calls the base error handling first, then tells the view that the refresh failed.
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                view.onRefreshError();
            }

            @Override
            public void onCompleted()
            {
                super.onCompleted();
                view.onRefreshCompleted();
            }
        }, customerId));
    }
}
