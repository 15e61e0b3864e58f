/*
 * Binds a list of coupon records to rows inflated from item_coupons, showing each coupon's rule
 * text, its name and a validity range built from its start and end timestamps. Tapping a row
 * passes that coupon's id to the listener set through setReceiveListener; with no listener set,
 * the tap does nothing.
 */
package com.ixrabex.shop.coupons.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.TimeUtil;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.view.holder.CouponsHolder;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsHolder> {
    private Context context;
    private List<CouponsBean> list;
    private ReceiveListener receiveListener;

    public CouponsAdapter(Context context, List<CouponsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CouponsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponsHolder(LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false));
    }

    @Override
    public void onBindViewHolder(final CouponsHolder holder, int position) {
        CouponsBean bean = list.get(position);
        holder.tv_price.setText(bean.ruleContent);
        holder.tv_name.setText(bean.couponName);
        // startTime and endTime must parse as long values. If either is null or not numeric, the
        // exception is caught and printed, and tv_time keeps whatever text the recycled holder
        // last showed.
        try {
            holder.tv_time.setText("有效期" + TimeUtil.parseLongDateToString(Long.parseLong(bean.startTime), TimeUtil.sdf2) + "-" + TimeUtil.parseLongDateToString(Long.parseLong(bean.endTime), TimeUtil.sdf2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveListener != null) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so the id matches the row's current place after items shift.
                    receiveListener.onReceive(list.get(holder.getAdapterPosition()).couponId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setReceiveListener(final ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    /**
     * Gets the clicked coupon's id as stored in the bean.
     */
    public interface ReceiveListener {
        void onReceive(String id);
    }
}
