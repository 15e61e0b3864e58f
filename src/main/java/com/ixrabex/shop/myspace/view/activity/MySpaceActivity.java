/*
 * Shows recommendation earnings and invited friends for two pages chosen by the "myspace" extra,
 * with the invite QR code only on the earn page. onCreate sets up the list and asks
 * MySpaceDetailPresenter for the details, which come back through onGetSuccess or onGetError.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.MySpaceDetailBean;
import com.ixrabex.shop.myspace.presenter.MySpaceDetailPresenter;
import com.ixrabex.shop.myspace.view.MySpaceDetailView;
import com.ixrabex.shop.myspace.view.adapter.MySpaceRvAdapter;

/**
 * 聚友赚（extra "myspace" 为 "earn"：邀请二维码）和生意圈（"business_circle"）：推荐收益和邀请的好友
 */
public class MySpaceActivity extends BaseActivity implements MySpaceDetailView {

    private boolean earn;
    private ImageView qrCodeIv;
    private MySpaceRvAdapter adapter;
    private MySpaceDetailPresenter presenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_my_space;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "earn" selects the earn page; any other value, or a missing extra,
        // gives the business circle.
        earn = "earn".equals(getIntent().getStringExtra("myspace"));
        setTitle(earn ? "聚友赚" : "生意圈");
        qrCodeIv = (ImageView) findViewById(R.id.myspace_qr_code);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_myspace);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MySpaceRvAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new MySpaceDetailPresenter();
        presenter.attachView(this);
        presenter.getMySpaceDetail();
    }

    @Override
    public void onGetSuccess(MySpaceDetailBean data) {
        // The adapter receives the data even when it is null; the QR image is made visible and
        // loaded only on the earn page with non-null data.
        adapter.setMySpaceDetailBean(data);
        if (earn && data != null) {
            qrCodeIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this, qrCodeIv, data.QRCodeUrl);
        }
    }

    @Override
    public void onGetError(Throwable th) {
        // A failed request replaces the content with the no-network page.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
