/*
 * Settings screen that shows the app cache size, clears the cache and logs out. onCreate attaches
 * a UserCenterPresenter and asks it for the cache size. Clicks on the clear-cache row and on the
 * logout text go to the presenter, whose results come back through the CacheView callbacks: these
 * update the size text, show a toast or close the screen.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.presenter.UserCenterPresenter;
import com.ixrabex.shop.usercenter.view.CacheView;

/**
 * 系统设置：缓存大小和清除缓存，退出登录
 */
public class SetUpActivity extends BaseActivity implements CacheView, View.OnClickListener {

    private TextView textCacheSize;
    private UserCenterPresenter presenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_set_up;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("系统设置");
        textCacheSize = (TextView) findViewById(R.id.text_cache_size);
        View logout = findViewById(R.id.text_logout);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        logout.setOnClickListener(this);
        // The logout entry is hidden when the stored login state is false, so the logout click
        // case can only run for a logged-in user.
        logout.setVisibility(PublicDataUtils.getInstance(this).getLoginState() ? View.VISIBLE : View.GONE);

        presenter = new UserCenterPresenter(this);
        presenter.attachView(this);
        presenter.queryCacheSize();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cache:                                   //清除缓存
                presenter.clearCache();
                break;
            case R.id.text_logout:                                      //退出登录
                presenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void loginOutSuccess() {
        showToast("已退出登录");
        finish();
    }

    @Override
    public void cleanCacheSuccess(String result) {
        // The presenter hands over the new size as ready-made text, which is shown as is, just as
        // in getCacheSuccess.
        textCacheSize.setText(result);
        showToast("清除缓存成功");
    }

    @Override
    public void getCacheSuccess(String result) {
        textCacheSize.setText(result);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
