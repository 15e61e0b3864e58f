/*
 * Shows the member's team contribution as a pull-to-refresh list. On creation it attaches a
 * TeamContributionPresenter and loads with the argument "1"; swiping calls the refresh variant
 * with the same argument. Each successful load replaces the list with a type-0 header entry
 * carrying the recommend points, followed by the returned info entries. Load failures show a
 * network error page that can retry, an empty result shows a no-team page, and refresh outcomes
 * only stop the spinner.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;
import com.ixrabex.shop.usercenter.presenter.TeamContributionPresenter;
import com.ixrabex.shop.usercenter.view.TeamContributionView;
import com.ixrabex.shop.usercenter.view.adapter.TeamContributionAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class TeamContributionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TeamContributionView {


    @BindView(R.id.rv_teamcontribution)
    RecyclerView rvTeamcontribution;
    @BindView(R.id.refresh_teamcontribution)
    SwipeRefreshLayout refreshTeamcontribution;

    private TeamContributionPresenter mPresenter;
    private List<TeamContributionBean.InfoListBean> mList;
    private TeamContributionAdapter mAdapter;

    @Override
    protected int layoutID() {
        return R.layout.activity_team_contribution;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("团队贡献");
        mPresenter = new TeamContributionPresenter(this);
        mPresenter.attachView(this);

        refreshTeamcontribution.setOnRefreshListener(this);
        // The same colour twice, so the refresh spinner uses only the main colour.
        refreshTeamcontribution.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeamcontribution.setLayoutManager(layoutManager);
        // Vertical divider drawn in divider_color between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getApplicationContext(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.divider_color), 1);
        rvTeamcontribution.addItemDecoration(itemDecoration);
        // mList is shared with the adapter, so every update changes it in place and then calls
        // notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new TeamContributionAdapter(this, mList);
        rvTeamcontribution.setAdapter(mAdapter);

        mPresenter.loadTeamContribution("1");
    }

    @Override
    public void onGetTeamContributionListSuccess(TeamContributionBean bean) {
        mList.clear();
        // Extra first row of type 0 holding the total recommend points, placed ahead of the rows
        // from getInfoList.
        TeamContributionBean.InfoListBean tempBean = new TeamContributionBean.InfoListBean();
        tempBean.setType(0);
        tempBean.setRecommendPoints(bean.getRecommendPoints());
        mList.add(tempBean);
        mList.addAll(bean.getInfoList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTeamContributionListError(Throwable e) {
        // A timeout gets its own message and any other error a general no-network one. The retry
        // button closes the page and repeats the initial load, not a refresh.
        showEmptyPage(R.drawable.no_network, e instanceof SocketTimeoutException?"连接服务器超时":"无法连接网络哦", 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                mPresenter.loadTeamContribution("1");
            }
        });
    }

    @Override
    public void onRefreshError() {
        refreshTeamcontribution.setRefreshing(false);
    }

    @Override
    public void onRefreshCompleted() {
        refreshTeamcontribution.setRefreshing(false);
    }

    @Override
    public void onEmpty() {
        // No click listener is passed, so this page offers no retry.
        showEmptyPage(R.drawable.teamcontribution_nothing, "您还没有团队人员呦", 0, 0, 0, DisplayUtils.dip2px(this, 50) + 1, null);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshTeamContribution("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed activity.
        mPresenter.detachView();
    }
}
