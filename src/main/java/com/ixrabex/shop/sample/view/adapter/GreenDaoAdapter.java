/*
 * Feeds a list of UserBean rows to a list view, showing each user's id, username and nickname.
 * getView inflates item_greendao only when no recycled view is passed. It ties a ViewHolder to
 * that view through the view tag, so later calls reuse the bound TextViews.
 */
package com.ixrabex.shop.sample.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.quademex.base.BaseListAdapter;
import cn.com.quademex.utils.db.greendao.bean.UserBean;

import com.ixrabex.shop.R;

import java.util.List;

public class GreenDaoAdapter extends BaseListAdapter {

	private Context context;
	private List<UserBean> users;

	public GreenDaoAdapter(Context context, List<UserBean> users) {
		super(context, users);
		this.context = context;
		this.users = users;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_greendao, null);
			convertView.setTag(new ViewHolder(convertView));
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		UserBean user = users.get(position);
		// Concatenating with an empty string turns the id into text for setText.
		holder.tvId.setText("" + user.getId());
		holder.tvUsername.setText(user.getUsername());
		holder.tvNickname.setText(user.getNickname());

		return convertView;
	}

	/**
	 * Holds one row's TextViews; ButterKnife.bind fills the three annotated fields from the given
	 * view.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_id)
		TextView tvId;
		@BindView(R.id.tv_username)
		TextView tvUsername;
		@BindView(R.id.tv_nickname)
		TextView tvNickname;

		ViewHolder(View view) {ButterKnife.bind(this, view);}
	}
}
