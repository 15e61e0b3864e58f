/*
 * Shows a product's reviews in one RecyclerView whose first row is a summary header with a radio
 * group that switches between all reviews and reviews with pictures. The product label comes from
 * the launching intent or from saved state, and it is passed to the presenter on every load.
 * Results arrive through the callback methods. Each callback acts only if the select field still
 * matches the tab it belongs to, so late replies for the other tab are dropped. First-page results
 * replace rows in the shared list, pull-up results append to it, and the adapter is notified after
 * each change.
 */
package com.ixrabex.shop.evaluate.view.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;
import com.ixrabex.shop.evaluate.presenter.EvaluatePresenter;
import com.ixrabex.shop.evaluate.view.EvaluateCallback;
import com.ixrabex.shop.evaluate.view.adapter.EvaluateAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class EvaluateActivity extends BaseActivity implements EvaluateCallback {

    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;

    private EvaluatePresenter mPresenter;
//        1是全部评价     2是有图评价
    private int select = 1;
    public static final int ALL_SELECT = 1;
    public static final int PICTURE_SELECT = 2;
    /**
     * Shared with the adapter, which renders it directly; index 0 holds the header row once the
     * all-reviews first page has arrived.
     */
    private List<EvaluateBean.PageDataBean> mList;
    private EvaluateAdapter mAdapter;

    private String productLable;

    @Override
    protected int layoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            // the saved state may lack the label, so fall back to the launching intent
            productLable = savedInstanceState.getString("productLable", getIntent().getStringExtra("productLable"));
        }else {
            productLable = getIntent().getStringExtra("productLable");
        }

        initView();
    }

    /**
     * Request started by the latest tab switch, kept so the next switch can cancel it.
     */
    private Subscription subscription;

    private void initView() {

        setTitle("评价");

        // The presenter is attached before the first load so its results come back to this
        // activity through the callback methods.
        mPresenter = new EvaluatePresenter(this);
        mPresenter.attachView(this);



        // Initial load of the all-reviews tab, using the same 1 as ALL_SELECT.
        mPresenter.loadEvaluates(productLable,1,true);

        final DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(),1,getResources().getColor(R.color.divider_color),1);
        rvEvaluate.addItemDecoration(decoration);

        mList = new ArrayList<>();

        // The header row's radio group drives tab switching through this listener, which the
        // adapter installs on each header bind.
        mAdapter = new EvaluateAdapter(this,mList, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_all_evaluate:
                        select = 1;
                        // Cancelling the earlier tab request first keeps its reply from arriving
                        // after the new one.
                        if(subscription!=null)
                            subscription.unsubscribe();
                        subscription = mPresenter.loadEvaluates(productLable,1,false);
                        break;
                    case R.id.rb_photo_evaluate:
                        select = 2;
                        if(subscription!=null)
                            subscription.unsubscribe();
                        subscription = mPresenter.loadEvaluates(productLable,2,false);
                        break;
                }

            }
        });
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(mAdapter);

        rvEvaluate.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                // Scrolling can fire loadMore repeatedly, so a new page request starts only when
                // no earlier one is still running.
                if(pullUpLoadingSubscription!=null && !pullUpLoadingSubscription.isUnsubscribed())
                    return;
                pullUpLoadingSubscription = mPresenter.loadMoreEvaluates(productLable,select);
            }
        });

    }

    @Override
    public void onAllSuccess(EvaluateBean bean) {
        // Rebuilds the whole list: a synthetic header row of item type 1 carrying the counts,
        // average quality and favor rate, followed by the page's reviews.
        if(select == 1)
        {
            mList.clear();
            EvaluateBean.PageDataBean pageDataBean = new EvaluateBean.PageDataBean();
            pageDataBean.setItemType(1);
            pageDataBean.setAllNum(bean.getAllNum());
            pageDataBean.setPicNum(bean.getPicNum());
            pageDataBean.setAvgQuality(bean.getAvgQuality());
            pageDataBean.setFavorRate(bean.getFavorRate());
            mList.add(pageDataBean);
            mList.addAll(bean.getPageData());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAllEmpty() {

    }

    @Override
    public void onPictureSuccess(EvaluateBean bean) {
        if(select == 2)
        {
            // Keeps the header at index 0 and replaces everything after it, so [header, a, b, c]
            // becomes [header] and then receives the new page. This needs the header to be in
            // place already, which holds because the picture tab can only be reached from the
            // header's radio group.
            mList.subList(1,mList.size()).clear();
            mList.addAll(bean.getPageData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPictureAllEmpty() {
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts get their own message; the retry button closes the empty page and reloads
        // whichever tab is currently selected.
        showEmptyPage(R.drawable.no_network, e instanceof SocketTimeoutException ? "连接服务器超时":"无法连接网络哦",0,0,0, DisplayUtils.dip2px(this,50.0F)+1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                mPresenter.loadEvaluates(productLable,select,true);
            }
        });
    }

    /**
     * Pull-up request in flight, checked by loadMore to avoid overlapping page loads.
     */
    private Subscription pullUpLoadingSubscription;

    @Override
    public void onPullUpLoadingAllSuccess(EvaluateBean bean) {
        if(select == 1)
        {
            // Appends the next page below the rows already shown.
            mList.addAll(bean.getPageData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPullUpLoadingPictureSuccess(EvaluateBean bean) {
        if(select == 2)
        {
            mList.addAll(bean.getPageData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter that was attached in initView.
        mPresenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stored under the same key that onCreate reads back.
        outState.putString("productLable",productLable);
    }
}
