/*
 * A screen that starts sample HTTP calls through a SamplePresenter and shows a fixed text when one
 * succeeds. onCreate builds the presenter with this activity and attaches the activity as its
 * ResultView. The bound buttons send every click to onClickBind, which picks the presenter call by
 * view id. The presenter reports back through showResult. onDestroy detaches the view and drops
 * the presenter, so no presenter call is made after that.
 */
package com.ixrabex.shop.sample.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.base.BaseBean;

import com.ixrabex.shop.R;
import com.ixrabex.shop.sample.presenter.SamplePresenter;
import com.ixrabex.shop.sample.view.ResultView;

public class HttpSampleActivity extends BaseActivity implements ResultView {

    @BindView(R.id.tv_des)
    TextView tv;
    /**
     * Null before onCreate and again after onDestroy. The click handlers use it without a null
     * check.
     */
    SamplePresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("示例");

        mainPresenter = new SamplePresenter(this);
        // The activity is both passed to the constructor and attached as the view that showResult
        // callbacks reach.
        mainPresenter.attachView(this);

    }

    /**
     * 是否需要显示titlebar
     */
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * 加载Activity布局
     */
    @Override
    protected int layoutID() {
        return R.layout.activity_sample;
    }

    /**
     * activity销毁处理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy ends the presenter's link to this activity before the
        // reference is cleared.
        mainPresenter.detachView();
        mainPresenter = null;
    }

    @OnClick({R.id.get_btn, R.id.post_btn, R.id.upfile_btn, R.id.test_btn})
    public void onClickBind(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                mainPresenter.getCity();
                break;
            case R.id.post_btn:
                mainPresenter.postEvaluation();
                break;
            case R.id.upfile_btn:
                mainPresenter.uploadPhoto();
                break;
            case R.id.test_btn:
                mainPresenter.login();
                break;
        }
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // Sets the same message for any result, whatever the bean holds.
        tv.setText("请求成功");
    }
}
