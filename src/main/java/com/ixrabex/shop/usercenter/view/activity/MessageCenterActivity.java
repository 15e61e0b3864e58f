/*
 * Message-center screen that shows a title bar and opens another message screen when one of its
 * rows is tapped. Clicks arrive at onViewClick through the generated binding, which attaches a
 * listener to four rows.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;

public class MessageCenterActivity extends BaseActivity {
    @Override
    protected int layoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle(){
        setTitle("消息中心");
    }

    /**
     * The ids listed here are the ones the binding wires to this method. Each case starts a new
     * activity on top of this one, chosen by the tapped row's id, and any id without a case falls
     * to default and starts nothing.
     */
    @OnClick({R.id.rl_spromotion, R.id.rl_notice, R.id.rl_assets,R.id.rl_service})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_spromotion:
                startActivity(new Intent(this,SpromotionActivity.class));
                break;
            case R.id.rl_notice:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.rl_assets:
                startActivity(new Intent(this, AssetsActivity.class));
                break;
            default:
                break;
        }
    }
}
