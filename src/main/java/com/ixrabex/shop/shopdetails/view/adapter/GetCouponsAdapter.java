/*
 * Shows coupon names in a RecyclerView, one row per CouponsBean with its couponName. At most the
 * first two coupons in the list are shown.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.shopdetails.view.holder.GetCouponsHolder;

import java.util.List;

public class GetCouponsAdapter extends RecyclerView.Adapter<GetCouponsHolder> {


	private Context         context;
	private List<CouponsBean> list;

	public GetCouponsAdapter(Context context, List<CouponsBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public GetCouponsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GetCouponsHolder(LayoutInflater.from(context).inflate(R.layout.item_shopdetails_get_coupons, parent, false));
	}

	@Override
	public void onBindViewHolder(GetCouponsHolder holder, int position) {
		holder.tv_name.setText(list.get(position).couponName);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero, and larger lists are capped at two. For example, 5 coupons
		// give 2 rows and 1 coupon gives 1 row, so only positions 0 and 1 are ever bound.
		return list == null ? 0 : (list.size() <= 2 ? list.size() : 2);
	}
}
