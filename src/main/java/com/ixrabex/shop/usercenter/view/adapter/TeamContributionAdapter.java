/*
 * Team contribution list in which each item's type picks the row. Type 0 is the header showing the
 * total, and any other type is a member row with a nickname, points and an avatar. Both kinds of
 * row take their number from getRecommendPoints of their own item, so the total is an ordinary
 * list entry rather than a sum computed here.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.TeamContributionBean;
import com.ixrabex.shop.usercenter.view.holder.TeamContributionHeaderHolder;
import com.ixrabex.shop.usercenter.view.holder.TeamContributionHolder;

import java.util.List;

/**
 * 团队贡献列表：第一行为总贡献，其后为每位成员
 */
public class TeamContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private Activity mContext;
    private List<TeamContributionBean.InfoListBean> mList;

    public TeamContributionAdapter(Activity context, List<TeamContributionBean.InfoListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The header appears only where the data holds a type-0 item; the adapter inserts none
        // itself and does not require it to be first.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return new TeamContributionHeaderHolder(inflater.inflate(R.layout.header_team_contribution, parent, false));
        }
        return new TeamContributionHolder(inflater.inflate(R.layout.item_team_contribution, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamContributionBean.InfoListBean item = mList.get(position);
        if (holder instanceof TeamContributionHeaderHolder) {
            ((TeamContributionHeaderHolder) holder).tvAllContribution.setText(item.getRecommendPoints());
        } else {
            TeamContributionHolder itemHolder = (TeamContributionHolder) holder;
            itemHolder.tvName.setText(item.getNickName());
            itemHolder.tvSingleContribution.setText(item.getRecommendPoints());
            // The avatar load is also given the default portrait drawable.
            GlideUtils.loadImage(mContext, itemHolder.clHeader, item.getMemberAvatar(), R.drawable.usercenter_headportrait_default);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
