/*
 * Shows the values of one specification type as chips, coloured by chooseStatus: -1 is grey and
 * ignored on tap, 1 is highlighted as chosen, and any other value is plain. Tapping an enabled
 * chip toggles it and clears the other enabled chips, then passes the value to the listener. The
 * list is shared by reference through getList, and SpecificationsAdapter rewrites chooseStatus in
 * it directly.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.SpecificationsChlidHolder;

import java.util.List;

public class SpecificationsChildAdapter extends RecyclerView.Adapter<SpecificationsChlidHolder> {
	private Context                          context;
	private List<ShopDetailsBean.SkuChild> list;

	public SpecificationsChildAdapter(Context context, List<ShopDetailsBean.SkuChild> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Leaves at most one value chosen per type, while disabled values keep -1. For example,
	 * statuses [1,0,-1] with a tap on index 1 become [0,1,-1], and tapping a chosen value turns it
	 * back to 0.
	 */
	private void check(int position) {
		ShopDetailsBean.SkuChild bean = list.get(position);
		if (bean.chooseStatus == 1) {
			bean.chooseStatus = 0;
		} else {
			bean.chooseStatus = 1;
		}

		for (int i = 0; i < list.size(); i++) {
			ShopDetailsBean.SkuChild childSku = list.get(i);
			if (i != position) {
				if (childSku.chooseStatus != -1) {
					childSku.chooseStatus = 0;
				}
			}
		}

		// The whole list is refreshed because any number of chips may change colour.
		notifyDataSetChanged();
	}

	public List<ShopDetailsBean.SkuChild> getList() {
		return list;
	}

	@Override
	public SpecificationsChlidHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SpecificationsChlidHolder(LayoutInflater.from(context).inflate(R.layout.item_specifications_child, parent, false));
	}

	@Override
	public void onBindViewHolder(final SpecificationsChlidHolder holder, final int position) {
		final ShopDetailsBean.SkuChild bean = list.get(position);

		holder.tv.setText(bean.skuTypeValue);

		if (bean.chooseStatus == -1) {
			//不能使用，灰色按钮
			holder.tv.setBackgroundResource(R.drawable.shopdetails_specifications_btn_gray);
			holder.tv.setTextColor(context.getResources().getColor(R.color.text_secondary_color));
		} else if (bean.chooseStatus == 1) {
			holder.tv.setBackgroundResource(R.drawable.btn_yellow);
			holder.tv.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.tv.setBackgroundResource(R.drawable.shopdetails_specifications_btn_white);
			holder.tv.setTextColor(context.getResources().getColor(R.color.text_secondary_color));
		}

		// Chips are clickable only when a listener was set before binding. The handler re-reads
		// chooseStatus at tap time, so a value disabled after binding is still ignored.
		if (onItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bean.chooseStatus != -1) {
						// check runs first, so the listener sees the new status: 1 if the value
						// was selected, 0 if it was deselected.
						check(position);
						onItemClickListener.onItemClick(holder.itemView, bean);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * 事件监听接口
	 */
	public interface ChildItemClickListener {

		void onItemClick(View itemView, ShopDetailsBean.SkuChild skuChild);
	}

	/**
	 * Null until set; binding checks it to decide whether chips respond to taps.
	 */
	private ChildItemClickListener onItemClickListener;

	/**
	 * @param onItemClickListener The onItemClickListener to set.
	 */
	public void setOnItemClickListener(ChildItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
