/*
 * Shows the evaluation-success screen for an order and embeds PendingEvaluationFragment below the
 * title. The order id and caller marker are read from the intent on first start and from saved
 * state after a recreation; onSaveInstanceState writes them back under the same keys. The
 * title-bar back button and the hardware back key follow the same route: to order details when the
 * screen was opened from there, otherwise closing the screen.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.StringUitls;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.fragment.PendingEvaluationFragment;

/**
 * 评价成功
 */
public class EvaluateSuccessActivity extends BaseActivity {
    private String orderId;
    private String from;

    @Override
    protected int layoutID() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
            from = savedInstanceState.getString("from");
        } else {
            orderId = getIntent().getStringExtra("order_id");
            from = getIntent().getStringExtra("from");
        }
        initView();
    }


    private void initView() {
        setTitleLeft(R.drawable.framework_title_left_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact marker from_order_detail leads to order details; a null or other
                // value just finishes.
                if (!StringUitls.isEmpty(from) && "from_order_detail".equals(from)) {
                    toOrderDetialsActivity();
                } else {
                    finish();
                }
            }
        });
        setTitle("评价成功");
        Bundle bundle = new Bundle();
        // The fragment receives the value 1 under PendingEvaluation together with the caller
        // marker.
        bundle.putInt("PendingEvaluation", 1);
        bundle.putString("from", from);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PendingEvaluationFragment pendingEvaluationFragment = new PendingEvaluationFragment();
        pendingEvaluationFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_content, pendingEvaluationFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed here; other keys and actions go to the base
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!StringUitls.isEmpty(from) && "from_order_detail".equals(from)) {
                toOrderDetialsActivity();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toOrderDetialsActivity() {
        // With an empty order id nothing happens, so a back press from order details neither opens
        // details nor closes this screen.
        if (!StringUitls.isEmpty(orderId)) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
            // Finishing after starting details keeps this screen out of the back stack.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_id", orderId);
        outState.putString("from", from);
    }
}
