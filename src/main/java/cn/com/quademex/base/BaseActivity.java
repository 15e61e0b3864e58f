/*
 * Wraps each subclass layout in a BasePage that holds an optional title bar and an empty-page
 * area, then binds views with ButterKnife. onCreate builds the page from layoutID() and
 * isShowTitleBar(), so both must return a value before any view exists. The title and empty-page
 * methods only forward to that page, so they are valid only after onCreate. Views are bound after
 * setContentView and unbound in onDestroy; noNetWork and noData do nothing unless a subclass
 * overrides them.
 */
package cn.com.quademex.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * Activity 基类：标题栏（左返回、标题、右侧按钮）、内容 layoutID()、空页面 EmptyFragment、ButterKnife 绑定
 */
public abstract class BaseActivity extends RxFragmentActivity implements IBaseView {

    private BasePage page;
    private Unbinder unbinder;

    protected abstract int layoutID();

    protected abstract boolean isShowTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is null because the page root becomes the whole activity content on the next
        // line.
        page = new BasePage(getLayoutInflater(), null, layoutID(), isShowTitleBar(), getSupportFragmentManager());
        setContentView(page.root);
        // The default left button closes the screen; subclasses can replace it through
        // setTitleLeft.
        page.setTitleLeft(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binding must follow setContentView, because ButterKnife looks up the views in the
        // activity's content.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before binding.
        if (unbinder != null) unbinder.unbind();
    }

    public void setTitle(String title) {
        page.setTitle(title);
    }

    /**
     * 用自定义的 View 代替标题文字
     */
    public void setTitle(View view) {
        page.setTitle(view);
    }

    public void setTitleLeft(int drawableRes, View.OnClickListener listener) {
        page.setTitleLeft(drawableRes, listener);
    }

    public void hideTitleLleft() {
        page.hideTitleLeft();
    }

    public TextView setTitleRight1(String text, View.OnClickListener listener) {
        return page.setTitleRight1(text, listener);
    }

    public void setTitleRight1(View view) {
        page.setTitleRight1(view);
    }

    /**
     * 显示空页面（无网络、无数据），四个数值为空页面的内边距和外边距
     */
    public void showEmptyPage(int imgId, String text, int paddingTop, int paddingBottom, int marginBottom, int marginTop,
                              View.OnClickListener listener) {
        page.showEmptyPage(imgId, text, paddingTop, paddingBottom, marginBottom, marginTop, listener);
    }

    public void closeEmptyPage() {
        page.closeEmptyPage();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public void noData() {
    }
}
