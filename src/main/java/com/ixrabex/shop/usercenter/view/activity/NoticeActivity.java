package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.adapter.NoticeAdapter;

/**
 * Service-notice screen: a vertically scrolling RecyclerView whose rows come from a NoticeAdapter
 * built with this activity as its context.
 */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;

    @Override
    protected int layoutID() {
        return R.layout.activity_notice;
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

    private void initView(){
        setTitle("服务通知");

        NoticeAdapter adapter = new NoticeAdapter(this);
        // The RecyclerView needs a layout manager before it can lay out any item; a
        // LinearLayoutManager with only a context stacks rows vertically.
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(adapter);
    }
}
