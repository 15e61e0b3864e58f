/*
 * Points screen that shows a web page in an embedded web view and offers a rules page from a
 * title-bar action. It reads a level id and level points from the launching intent, or from saved
 * state after recreation. onSaveInstanceState writes both values back, so they survive the
 * activity being recreated.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.webview.JsInterface;
import com.ixrabex.shop.webview.WebViewActivity;
import com.ixrabex.shop.webview.WebViewWrapper;

public class MyPointsActivity extends BaseActivity {
    /**
     * These two keys name both the launching intent's extras and the saved-state entries.
     */
    public static final String LEVELID = "levelId";
    public static final String LEVELPOINTS = "levelPoints";
    @BindView(R.id.wv_mypoints)
    WebViewWrapper wvMypoints;

    private int levelId;
    private int levelPoints;

    @Override
    protected int layoutID() {
        return R.layout.activity_mypoints;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated, so the saved values take
        // precedence over the intent.
        if (savedInstanceState != null) {
            levelId = savedInstanceState.getInt(LEVELID);
            levelPoints = savedInstanceState.getInt(LEVELPOINTS);
        } else {
            // Missing extras default to 0 for both values.
            levelId = getIntent().getIntExtra(LEVELID, 0);
            levelPoints = getIntent().getIntExtra(LEVELPOINTS, 0);
        }

        initView();
    }

    private void initView() {
        setTitle("我的积分");
        setTitleRight1("规则", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(MyPointsActivity.this, "https://h.shop.example/#/upgrade_rule", "规则");
            }
        });

        // The JavaScript interface is added before loadUrl so that the page being loaded can see
        // it.
        wvMypoints.addDefaultJsInterface(new JsInterface(wvMypoints.getWebView(),this));
        // The page address carries the session id read from PublicDataUtils as a query parameter.
        wvMypoints.loadUrl("https://h.shop.example/#/integral?jsessionId=" + PublicDataUtils.getInstance(this).getJsessionId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(LEVELID, levelId);
        outState.putInt(LEVELPOINTS, levelPoints);
    }
}
