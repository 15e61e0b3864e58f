/*
 * Shows shop service names in a RecyclerView, one compact row per ShopService, reading only
 * serviceName from each entry.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.ShopServiceHolder;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ShopServiceHolder> {

	private Context                     context;
	private List<ShopDetailsBean.ShopService> list;

	public ServiceAdapter(Context context, List<ShopDetailsBean.ShopService> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ShopServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ShopServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_shopdetails_service, parent, false));
	}

	@Override
	public void onBindViewHolder(ShopServiceHolder holder, int position) {
		holder.tv_name.setText(list.get(position).serviceName);
	}

	@Override
	public int getItemCount() {
		// The adapter may be built with a null list. It then reports zero rows, so
		// onBindViewHolder never runs and never reads the list.
		return list == null ? 0 : list.size();
	}
}
