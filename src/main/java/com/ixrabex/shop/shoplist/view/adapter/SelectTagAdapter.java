/*
 * Binds a list of second-level tag children to rows that each show the tag name. A tap on a row
 * logs a statistics event and then hands the row's view and its TagChild to an optional listener.
 */
package com.ixrabex.shop.shoplist.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;
import com.ixrabex.shop.shoplist.view.holder.SelectTagChildHolder;

import java.util.List;

public class SelectTagAdapter extends RecyclerView.Adapter<SelectTagChildHolder> {

	private Context context;

	private List<ShopListBean.TagChild> list;

	private TagChildClickListener onItemClickListener;

	public SelectTagAdapter(Context context, List<ShopListBean.TagChild> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public SelectTagChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SelectTagChildHolder(LayoutInflater.from(context).inflate(R.layout.item_shoplist_select_tag_child, parent, false));
	}

	@Override
	public void onBindViewHolder(final SelectTagChildHolder holder, final int position) {
		ShopListBean.TagChild object = list.get(position);
		holder.tv_name.setText(object.tagName);
		if (onItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppliedStatistics.onEvent(context, "classification_secondLevel");
					onItemClickListener.onItemClick(holder.itemView, list.get(position));
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void setOnItemClickListener(TagChildClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Receives the tapped row's view and the TagChild at that position.
	 */
	public interface TagChildClickListener {

		void onItemClick(View view, ShopListBean.TagChild object);
	}
}
