/*
 * Renders promotion activities as RecyclerView rows showing each activityName. Row taps go to an
 * optional listener along with the row view and its position. Click handlers are attached during
 * binding, so only rows bound after setOnItemClickListener receive taps.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.PromotionHolder;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionHolder> {

	private Context                     context;
	private List<ShopDetailsBean.Promotion> list;

	public PromotionAdapter(Context context, List<ShopDetailsBean.Promotion> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PromotionHolder(LayoutInflater.from(context).inflate(R.layout.item_shopdetails_promotion, parent, false));
	}

	@Override
	public void onBindViewHolder(final PromotionHolder holder, final int position) {
		ShopDetailsBean.Promotion bean = list.get(position);
		holder.tv_name.setText(bean.activityName);

		// The final position captured here is the one at bind time, and the listener receives it
		// unchanged when the row is tapped.
		if (onItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * 事件监听接口
	 */
	public interface OnItemClickListener {

		/**
		 * Receives the tapped row's root view and the adapter position that row was bound to.
		 */
		void onItemClick(View itemView, int position);
	}

	/**
	 * Null until setOnItemClickListener is called; each bind re-checks it.
	 */
	private OnItemClickListener onItemClickListener;

	/**
	 * @param onItemClickListener The onItemClickListener to set.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
