/*
 * Lists shop services in a RecyclerView, one row per ShopService, showing the service name and its
 * descriptive info. It uses a different row layout from ServiceAdapter, which shows names only.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.DialogShopServiceHolder;

import java.util.List;

public class DialogServiceAdapter extends RecyclerView.Adapter<DialogShopServiceHolder> {
	private Context context;
	private List<ShopDetailsBean.ShopService> list;

	public DialogServiceAdapter(Context context, List<ShopDetailsBean.ShopService> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public DialogShopServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new DialogShopServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_shopdetails_shop_service, parent, false));
	}

	@Override
	public void onBindViewHolder(DialogShopServiceHolder holder, int position) {
		// The list is stored by reference, not copied. Later edits by its owner show up only after
		// the adapter is notified.
		holder.tv_name.setText(list.get(position).serviceName);
		holder.tv_info.setText(list.get(position).serviceInfo);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
