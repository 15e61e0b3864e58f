package com.ixrabex.shop.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.classification.view.fragment.ClassificationFragment;

/**
 * 首页：底部标签切换首页、分类、购物车、个人中心
 */
public class HomeActivity extends BaseActivity {

    /** 其它页面要求回到首页标签时的 extra（值 1001） */
    public static final String TO_HOME_HOME = "TO_HOME_HOME";

    private RadioGroup tabs;
    private ClassificationFragment classificationFragment;

    @Override
    protected int layoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = (RadioGroup) findViewById(R.id.home_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        tabs.check(R.id.tab_home);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra(TO_HOME_HOME, 0) == 1001) {
            tabs.check(R.id.tab_home);
        }
    }

    private void showTab(int tabId) {
        findViewById(R.id.home_page).setVisibility(tabId == R.id.tab_home ? View.VISIBLE : View.GONE);
        // 分类标签
        if (tabId == R.id.tab_classification) {
            if (classificationFragment == null) {
                classificationFragment = new ClassificationFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_content, classificationFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(classificationFragment).commit();
            }
        } else if (classificationFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(classificationFragment).commit();
        }
    }
}
