/*
 * Binds product review entries into RecyclerView rows. Each row is inflated from the review layout
 * and filled from one CommentChild with a star rating, reviewer name, review text, time and chosen
 * specification text.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.quademex.utils.TimeUtil;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.CommentHolder;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {

	private Context                          context;
	private List<ShopDetailsBean.CommentChild> list;

	public CommentAdapter(Context context, List<ShopDetailsBean.CommentChild> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_shopdetails_comment, parent, false));
	}

	@Override
	public void onBindViewHolder(CommentHolder holder, int position) {
		ShopDetailsBean.CommentChild bean = list.get(position);
		// Touch is switched off before the mark is set, so the bar only displays the stored
		// quality value.
		holder.starBar.setIsTouchEvent(false);
		holder.starBar.setStarMark(bean.quality);
		holder.tv_name.setText(bean.nickName);
		if (!TextUtils.isEmpty(bean.evaluateDesc)) {
			holder.tv_content.setText(bean.evaluateDesc);
		} else {
			holder.tv_content.setText("此用户没有填写评价！");
		}
		// addTime is parsed as a long and formatted with TimeUtil.df, and non-numeric text throws
		// NumberFormatException. When addTime is empty the time view is left as it was, which for
		// a recycled holder is the text from its previous bind.
		if (!TextUtils.isEmpty(bean.addTime)) {
			holder.tv_time.setText(TimeUtil.parseLongDateToString(Long.parseLong(bean.addTime), TimeUtil.df));
		}
		holder.tv_sku.setText(bean.sku);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
