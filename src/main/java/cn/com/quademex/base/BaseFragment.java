/*
 * Builds a BasePage in onCreateView like BaseActivity does, binds views to its root, and adds a
 * lazy-load hook. onVisible() is fired from three places: onResume, setUserVisibleHint and
 * onHiddenChanged. Each is guarded so that it runs only when the fragment is shown and has a view.
 * The page field doubles as the "view exists" flag, since it is set in onCreateView and cleared in
 * onDestroyView. Title and empty-page calls forward to the page and are valid only while the view
 * exists.
 */
package cn.com.quademex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment 基类：与 BaseActivity 相同的标题栏和空页面；onVisible() 在 Fragment 对用户可见时调用（懒加载）
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    protected boolean isFirstVisible;
    private BasePage page;
    private Unbinder unbinder;

    protected abstract int layoutID();

    protected abstract boolean isShowTitleBar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = new BasePage(inflater, container, layoutID(), isShowTitleBar(), getChildFragmentManager());
        // The left button finishes the whole host activity, not just this fragment.
        page.setTitleLeft(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Bound against the page root, because the fragment's own view is not set until this
        // method returns it.
        unbinder = ButterKnife.bind(this, page.root);
        return page.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing page makes the visibility callbacks below skip onVisible until a new view is
        // created.
        page = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers resuming while this fragment is the selected page and is not hidden.
        if (getUserVisibleHint() && !isHidden()) onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only when already resumed; before that, onResume makes the call, so onVisible does
        // not run twice.
        if (isVisibleToUser && page != null && isResumed()) onVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a fragment transaction shows this fragment; hiding it fires nothing.
        if (!hidden && page != null) onVisible();
    }

    /**
     * Fragment 对用户可见
     */
    protected void onVisible() {
    }

    public void setTitle(String title) {
        page.setTitle(title);
    }

    public void hideTitleLleft() {
        page.hideTitleLeft();
    }

    public void showTitleLleft() {
        page.showTitleLeft();
    }

    public TextView setTitleRight1(String text, View.OnClickListener listener) {
        return page.setTitleRight1(text, listener);
    }

    public void showEmptyPage(int imgId, String text, int paddingTop, int paddingBottom, int marginBottom, int marginTop,
                              View.OnClickListener listener) {
        page.showEmptyPage(imgId, text, paddingTop, paddingBottom, marginBottom, marginTop, listener);
    }

    public void closeEmptyPage() {
        page.closeEmptyPage();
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
}
