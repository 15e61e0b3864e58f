/*
 * Shows the rating sheet for one order. The screen reads the order id, origin, purchase date and
 * shop id from saved state or the launching intent, asks an OrderRatingPresenter to load the
 * sheet, and lists the result through OrderRatingSheetAdapter. The presenter reports back through
 * onResult, onError and onSubmitSuccess. The adapter calls submit, which forwards the four ratings
 * with the stored ids to the presenter. The list is shared with the adapter, so it is cleared and
 * refilled in place rather than replaced.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.OrderRatingSheetBean;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.presenter.OrderRatingPresenter;
import com.ixrabex.shop.usercenter.view.OrderRatingView;
import com.ixrabex.shop.usercenter.view.adapter.OrderRatingSheetAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class OrderRatingSheetActivity extends BaseActivity implements OrderRatingSheetAdapter.SubmitCallback, OrderRatingView {

    @BindView(R.id.rv_order_ratingsheet)
    RecyclerView rvOrderRatingsheet;

    private OrderRatingSheetAdapter mAdapter;
    /**
     * The same instance is handed to the adapter; after onResult, index 0 holds the header entry
     * and the goods follow it.
     */
    private List<PendingEvaluationBean.ResultBean> mList;
    private OrderRatingPresenter mPresenter;
    private String orderId;
    private String from;
    private String purchase_date;
    private String shop_id;
    /**
     * Used as the key both for the intent extra and for the saved-state bundle.
     */
    public final static String PURCHASEDATE = "purchaseDate";
    public final static String SHOPID = "shopId";

    @Override
    protected int layoutID() {
        return R.layout.activity_order_ratingsheet;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved bundle wins over the intent; its keys must match those
        // written in onSaveInstanceState, and a missing key gives null.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
            from = savedInstanceState.getString("from");
            purchase_date = savedInstanceState.getString(PURCHASEDATE);
            shop_id = savedInstanceState.getString(SHOPID);
        } else {
            orderId = getIntent().getStringExtra("order_id");
            from = getIntent().getStringExtra("from");
            purchase_date = getIntent().getStringExtra(PURCHASEDATE);
            shop_id = getIntent().getStringExtra(SHOPID);
        }
        initView();
    }

    private void initView() {
        setTitle("评价晒单");
        mPresenter = new OrderRatingPresenter(this);
        mPresenter.attachView(this);
        mPresenter.loadRatingSheet(orderId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvOrderRatingsheet.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), 1,
                getResources().getColor(R.color.divider_color), 1);
        rvOrderRatingsheet.addItemDecoration(decoration);
        mList = new ArrayList<>();
        // The adapter receives the shared list, the origin string and the presenter, so it can
        // reach the presenter directly.
        mAdapter = new OrderRatingSheetAdapter(mList, this, from, mPresenter);
        // Registers this activity as the adapter's SubmitCallback, so a submit action in the list
        // reaches submit below.
        mAdapter.getSubmitData(OrderRatingSheetActivity.this);
        rvOrderRatingsheet.setAdapter(mAdapter);
    }

    @Override
    public void onResult(OrderRatingSheetBean ratingSheetBean) {
        // Rebuilds the list as one header entry of item type 1 that carries the isComment flag,
        // followed by all goods; for example, three goods give four rows.
        mList.clear();
        PendingEvaluationBean.ResultBean resultBean = new PendingEvaluationBean.ResultBean();
        resultBean.setIsComment(ratingSheetBean.getIsComment());
        resultBean.setItemType(1);
        mList.add(resultBean);
        mList.addAll(ratingSheetBean.getGoods());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Shows an empty page whose message distinguishes a server timeout from other connection
        // failures; tapping it hides the page and loads the sheet again with the same order id.
        showEmptyPage(R.drawable.no_network,
                (e instanceof SocketTimeoutException) ? "连接服务器超时" : "无法连接网络哦", 0, 0, 0,
                DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeEmptyPage();
                        mPresenter.loadRatingSheet(orderId);
                    }
                });
    }

    /**
     * 点击提交的回调
     */
    @Override
    public void submit(String professional, String quality_of_service, String logistics_service, String description_of_consistency) {
        // Ratings arrive in the adapter's order, and the purchase date, shop id and order id kept
        // from onCreate are appended together with two fixed string arguments.
        mPresenter.submitRating("true", professional, quality_of_service, logistics_service, description_of_consistency, purchase_date, "2", shop_id, orderId);
    }

    /**
     * 提交成功时更新adapter
     */
    @Override
    public void onSubmitSuccess() {
        // Assumes onResult has already filled the list, so index 0 is the header entry; setting
        // its isComment to 1 and refreshing redraws the sheet as commented.
        mList.get(0).setIsComment(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling back into a destroyed activity.
        mPresenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys mirror those read in onCreate, so the same order reloads after the activity is
        // recreated.
        outState.putString("order_id", orderId);
        outState.putString("from", from);
        outState.putString(PURCHASEDATE, purchase_date);
        outState.putString(SHOPID, shop_id);
    }
}
