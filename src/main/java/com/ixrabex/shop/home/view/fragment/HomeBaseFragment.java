/*
 * Base for the home channel pages that loads each page's data once, only when the page is both
 * ready and visible. onCreate hands any arguments to initVariables and onCreateView delegates to
 * initViews. onActivityCreated marks the page prepared, and onResume and setUserVisibleHint both
 * try lazyLoad, which calls initData at most once per fragment instance.
 */
package com.ixrabex.shop.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.quademex.base.IBaseView;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 首页频道页的基类：参数交给 initVariables，界面由 initViews 创建，
 * 数据在页面第一次对用户可见时（创建完成并可见之后）由 initData 加载（ViewPager 懒加载）
 */
public abstract class HomeBaseFragment extends RxFragment implements IBaseView {

    /**
     * Set in onActivityCreated. setUserVisibleHint can arrive before that, and then the later
     * onResume performs the load.
     */
    private boolean isPrepared;
    /**
     * Never reset, so recreating the view of the same instance does not call initData again.
     */
    private boolean isLoaded;

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void initVariables(Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVariables is skipped when the fragment was created without arguments.
        if (getArguments() != null) {
            initVariables(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public void noData() {
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initData();
        }
    }
}
