/*
 * Full-screen guide screen with no title bar: the base activity inflates the layout named by
 * layoutID, and the enter button opens the home screen.
 */
package com.ixrabex.shop.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.home.view.activity.HomeActivity;

/**
 * 引导页：首次安装或升级后显示，点击进入首页
 */
public class GuidePageActivity extends BaseActivity {

    @Override
    protected int layoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuidePageActivity.this, HomeActivity.class));
                // Finishing removes the guide from the back stack, so pressing Back on the home
                // screen does not return here.
                finish();
            }
        });
    }
}
