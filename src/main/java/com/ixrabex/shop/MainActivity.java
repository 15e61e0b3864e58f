/*
 * Shows a titled sample menu whose buttons open demo screens or a confirmation dialog. The layout
 * comes from layoutID, and the title bar is turned on by isShowTitleBar. The generated
 * MainActivity_ViewBinding finds the buttons and sends every click from them to onViewClicked.
 * onViewClicked then chooses what to do from the clicked view's id.
 */
package com.ixrabex.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.views.dialog.DialogUtils;

import com.ixrabex.shop.sample.view.activity.FragmentSampleActivity;
import com.ixrabex.shop.sample.view.activity.GreenDaoSampleActivity;
import com.ixrabex.shop.sample.view.activity.HttpSampleActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;

public class MainActivity extends BaseActivity {

    /**
     * Filled by MainActivity_ViewBinding's constructor and set back to null by its unbind. The
     * dialog and shop-list buttons have no field here; they only get click listeners.
     */
    @BindView(R.id.btn_test_activity)
    Button                 btnTest;
    @BindView(R.id.btn_test_fragment)
    Button                 btnTestFragment;
    @BindView(R.id.btn_test_greendao)
    Button                 btnTestGreendao;
    @BindView(R.id.btn_test_class)
    Button                 btn_test_class;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("示例");
        // Calls the inherited hideTitleLleft after setting the title, so the bar keeps the title
        // text.
        hideTitleLleft();
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_main;
    }


    @OnClick({R.id.btn_test_activity, R.id.btn_test_fragment, R.id.btn_test_dialog, R.id.btn_test_greendao,
            R.id.btn_test_class, R.id.btn_shoplist}) public void onViewClicked(View view) {
        // btn_test_class is one of the bound ids but has no case here, so its clicks reach default
        // and do nothing.
        switch (view.getId()) {
            case R.id.btn_test_activity:
                startActivity(new Intent(MainActivity.this, HttpSampleActivity.class));
                break;
            case R.id.btn_test_fragment:
                startActivity(new Intent(MainActivity.this, FragmentSampleActivity.class));
                break;
            case R.id.btn_test_dialog:
                // The left button carries the confirm label and the right one the cancel label.
                // Each callback only shows a toast with its own label, so nothing is deleted.
                DialogUtils.generateBuilder(this)
                        .setMessage("确定删除这件商品吗？")
                        .setLeftButton("确定", new DialogUtils.OnClickListener() {
                            @Override public void onClick() {
                                showToast("确定");
                            }
                        })
                        .setRightButton("取消", new DialogUtils.OnClickListener() {
                            @Override public void onClick() {
                                showToast("取消");
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.btn_test_greendao:
                startActivity(new Intent(MainActivity.this, GreenDaoSampleActivity.class));
                break;
            case R.id.btn_shoplist:
                startActivity(new Intent(MainActivity.this, ShopListActivity.class));
                break;
            default:
                break;
        }
    }

}
