/*
 * Shows a pull-to-refresh, pull-up-paged list of items awaiting evaluation, driven by a presenter
 * that calls back through the view interface. A mode read from the arguments decides the first
 * load: normal mode loads each time the fragment becomes visible and may show empty or error
 * pages, while success mode puts a header row of item type 1 first and loads at once. Full loads
 * replace the list, paged results append to it, and the refresh callbacks only stop the spinner.
 * The presenter is attached in initView and detached in onDestroy.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.presenter.PendingEvaluationPresenter;
import com.ixrabex.shop.usercenter.view.PendingEvaluationView;
import com.ixrabex.shop.usercenter.view.adapter.PendingEvaluationAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class PendingEvaluationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,PendingEvaluationView {

    @BindView(R.id.refresh_pending_evaluation)
    SwipeRefreshLayout refreshPendingEvaluation;
    @BindView(R.id.rv_pending_evaluation)
    RecyclerView rvPendingEvaluation;

    /**
     * Mode values stored in the arguments under PENDINGEVALUATION; they decide whether a header
     * row is shown and whether loading waits for visibility.
     */
    public static final int PENDINGEVALUATIONNORMAL = 0;//正常显示待评价列表
    public static final int PENDINGEVALUATIONSUCCESS = 1;//晒单成功
    public static final String PENDINGEVALUATION = "PendingEvaluation";

    private PendingEvaluationPresenter mPresenter;
    private PendingEvaluationAdapter mAdapter;

    /**
     * Backs the adapter directly, so every change is followed by notifyDataSetChanged; in success
     * mode index 0 holds the header row.
     */
    private List<PendingEvaluationBean.ResultBean> mList;
    private int pendingEvaluationType;


    @Override
    protected int layoutID() {
        return R.layout.fragment_pending_evaluation;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing key yields 0, which is normal mode, but the arguments bundle itself must be
        // set or this call throws.
        pendingEvaluationType = getArguments().getInt(PENDINGEVALUATION);
        String from = getArguments().getString("from");

        mPresenter = new PendingEvaluationPresenter(getActivity());
        mPresenter.attachView(this);

        mList = new ArrayList<>();
        // Success mode loads here because onVisible only loads in normal mode; the header row is
        // added before the adapter is built on this same list.
        if(pendingEvaluationType == PENDINGEVALUATIONSUCCESS){
            PendingEvaluationBean.ResultBean success = new PendingEvaluationBean.ResultBean();
            success.setItemType(1);
            mList.add(success);

            mPresenter.loadPendingEvaluations();
        }

        refreshPendingEvaluation.setOnRefreshListener(this);
        refreshPendingEvaluation.setColorSchemeColors(getResources().getColor(R.color.main_color),getResources().getColor(R.color.main_color));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPendingEvaluation.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity().getApplicationContext(), 1,getActivity().getResources().getColor(R.color.divider_color), 1);
        rvPendingEvaluation.addItemDecoration(itemDecoration);
        mAdapter = new PendingEvaluationAdapter(getActivity(),mList,from);
        rvPendingEvaluation.setAdapter(mAdapter);
        // Reaching the end of the list asks the presenter for the next page, which arrives through
        // onPullUpLoadingSecuss and is appended.
        rvPendingEvaluation.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                mPresenter.loadMorePendingEvaluations();
            }
        });

    }

    @Override
    public void onRefreshComplete() {
        refreshPendingEvaluation.setRefreshing(false);
    }

    @Override
    public void onPullUpLoadingSecuss(PendingEvaluationBean pendingEvaluationBean) {
        mList.addAll(pendingEvaluationBean.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        // The list is cleared only when its first row has item type 0, so a success-mode header of
        // type 1 and the rows after it stay; the empty page itself is shown only in normal mode.
        if(mList.size() > 0 && mList.get(0).getItemType() == 0){
            mList.clear();
        }

        mAdapter.notifyDataSetChanged();

        //判断是否是tab1的待评价列表
        isFirstVisible = true;
        if(pendingEvaluationType == PENDINGEVALUATIONNORMAL){
            showEmptyPage(R.drawable.nothing_order_heder, "您还没有相关的订单哦", 0, 0, 0, DisplayUtils.dip2px(getActivity(),50.0F)+1, null);
        }
    }

    @Override
    public void onPendingEvaluationSuccess(PendingEvaluationBean pendingEvaluationBean) {
        isFirstVisible = true;

        // A full load rebuilds the list from scratch, re-adding the header first in success mode
        // so it stays at index 0.
        mList.clear();
        if(pendingEvaluationType == PENDINGEVALUATIONSUCCESS){
            PendingEvaluationBean.ResultBean success = new PendingEvaluationBean.ResultBean();
            success.setItemType(1);
            mList.add(success);
        }

        mList.addAll(pendingEvaluationBean.getResult());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshPendingEvaluations();
    }

    @Override
    public void onRefreshError() {
        refreshPendingEvaluation.setRefreshing(false);
    }

    /**
     * Each time the fragment becomes visible, any leftover empty page is closed and, in normal
     * mode, the list is loaded again.
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        closeEmptyPage();

        if(pendingEvaluationType == PENDINGEVALUATIONNORMAL) {
            mPresenter.loadPendingEvaluations();
        }
    }

    @Override
    public void onPendingEvaluationError(Throwable throwable) {
        isFirstVisible = true;
        // The error page appears only when nothing is listed in normal mode; a timeout gets its
        // own message, and tapping the page closes it and retries the load.
        if(mList.size() == 0 && pendingEvaluationType == PENDINGEVALUATIONNORMAL){
            showEmptyPage(R.drawable.no_network, throwable instanceof SocketTimeoutException ? "连接服务器超时":"无法连接网络哦", 0, 0, 0, DisplayUtils.dip2px(getActivity(),50.0F)+1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeEmptyPage();

                    mPresenter.loadPendingEvaluations();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        mPresenter.detachView();
    }
}
