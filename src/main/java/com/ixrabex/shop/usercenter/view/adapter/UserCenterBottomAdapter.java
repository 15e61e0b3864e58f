/*
 * Grid of feature cells at the bottom of the user center, where each bean's itemType picks the
 * cell. MEMBER gets a cell whose frame fades in and out without end; any other type gets a plain
 * icon-and-text cell. Every cell stores its icon resource id as its view tag and reports clicks
 * through ItemClickListener, passing the current adapter position and the clicked view. Frames
 * that were started animating are kept in animatedViews so clearAnimation can stop them all at
 * once.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBottomBean;
import com.ixrabex.shop.usercenter.view.holder.UserCenterBottomHolder;
import com.ixrabex.shop.usercenter.view.holder.UserCenterMemberBottomHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心底部的功能格子：普通格子（图标 + 文字），会员的聚友赚格子（外边框闪动）；格子的 tag 为其图标资源
 */
public class UserCenterBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<UserCenterBottomBean> list;
    private ItemClickListener listener;
    /** 正在播放外边框动画的 View */
    private List<View> animatedViews = new ArrayList<>();

    public UserCenterBottomAdapter(Activity activity, List<UserCenterBottomBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == UserCenterBottomBean.MEMBER) {
            return new UserCenterMemberBottomHolder(inflater.inflate(R.layout.item_usercenter_member_bottom, parent, false));
        }
        return new UserCenterBottomHolder(inflater.inflate(R.layout.item_usercenter_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        UserCenterBottomBean bean = list.get(position);
        if (holder instanceof UserCenterMemberBottomHolder) {
            UserCenterMemberBottomHolder memberHolder = (UserCenterMemberBottomHolder) holder;
            memberHolder.imgMyspaceTop.setImageResource(bean.res);
            // Alpha runs from 1 to 0.3 over 800 ms and then back in REVERSE mode, repeating
            // forever, so one fade-out-and-in cycle takes 1.6 s.
            AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
            animation.setDuration(800);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            // startAnimation runs again on every bind and replaces any animation already on the
            // frame, so a rebind restarts the cycle.
            memberHolder.flMyspace.startAnimation(animation);
            if (!animatedViews.contains(memberHolder.flMyspace)) {
                animatedViews.add(memberHolder.flMyspace);
            }
        } else {
            UserCenterBottomHolder bottomHolder = (UserCenterBottomHolder) holder;
            bottomHolder.tvBottom.setText(bean.text);
            // The icon is drawn above the text at its intrinsic size.
            bottomHolder.tvBottom.setCompoundDrawablesWithIntrinsicBounds(0, bean.res, 0, 0);
        }
        // The tag is the icon resource id, so a click handler given v can tell which function was
        // tapped from the tag.
        holder.itemView.setTag(bean.res);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it stays correct after items shift;
                    // it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 停止外边框动画
     */
    public void clearAnimation() {
        for (View view : animatedViews) {
            view.clearAnimation();
        }
        // Emptying the list drops the references and lets later binds register their frames again.
        animatedViews.clear();
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }
}
