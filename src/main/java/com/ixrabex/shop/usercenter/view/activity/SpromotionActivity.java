/*
 * Promotions page of the message center. It reuses NoticeActivity's layout and list, setting only
 * its own title and adapter. The adapter always reports 10 rows of item_spromotion and binds
 * nothing, so every row shows the layout's own content.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.SpromotionHolder;

/**
 * 消息中心：促销活动（服务通知的页面，列表为促销活动，与服务通知、资产变动一样为 10 条示例）
 */
public class SpromotionActivity extends NoticeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("促销活动");
        rvNotice.setAdapter(new RecyclerView.Adapter<SpromotionHolder>() {
            @Override
            public SpromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SpromotionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spromotion, parent, false));
            }

            @Override
            public void onBindViewHolder(SpromotionHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
    }
}
