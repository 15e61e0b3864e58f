/*
 * Lists items awaiting a rating as goods rows plus an optional header row, choosing the layout
 * from each bean's item type. A goods row's button logs a statistics event and opens the product
 * rating page with the serialized bean and the from value; tapping the row body opens that item's
 * order details. The header shows its evaluation text only when the list holds more than one
 * entry.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;
import com.ixrabex.shop.usercenter.view.activity.ProductRatingSheetActivity;
import com.ixrabex.shop.usercenter.view.holder.BaseHolder;
import com.ixrabex.shop.usercenter.view.holder.PendingEvaluationHeaderHolder;
import com.ixrabex.shop.usercenter.view.holder.PendingEvaluationHolder;

import java.util.HashMap;
import java.util.List;

public class PendingEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PendingEvaluationBean.ResultBean> mList;
    /**
     * Passed unchanged to the rating page under the "from" extra.
     */
    private String from;
    /**
     * Intent extra key under which the bean is stored; OrderRatingSheetAdapter writes the same
     * literal key.
     */
    public static final String PENDINGE_VALUATION="pendinge_valuation";

    public PendingEvaluationAdapter(Context mContext, List<PendingEvaluationBean.ResultBean> mList,
                                    String from) {
        this.mContext = mContext;
        this.mList = mList;
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        // Only types 0 (goods row) and 1 (header) are mapped to holders.
        switch (viewType) {
            case 0:
                holder = new PendingEvaluationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods,
                        parent, false));
                break;
            case 1:
                holder = new PendingEvaluationHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_success,
                        parent, false));
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PendingEvaluationBean.ResultBean bean = mList.get(position);
        if (holder instanceof PendingEvaluationHolder) {
            PendingEvaluationHolder goodsHolder = (PendingEvaluationHolder) holder;
            GlideUtils.loadImage(mContext, goodsHolder.imgProduct, bean.getGoodsImg());
            goodsHolder.textGoodsname.setText(bean.getProductName());
            goodsHolder.textGoodsdetials.setText(bean.getSku());
            // This row shows only getPrice, with no activity price or struck-through original
            // price.
            goodsHolder.textGoodsdprice.setText("￥" + bean.getPrice());
            goodsHolder.textGoodscount.setText("×" + bean.getProductNumber());
            // Visibility, text and listener are set on each bind since the shared goods layout may
            // arrive in a recycled state.
            goodsHolder.btnBottom.setVisibility(View.VISIBLE);
            goodsHolder.btnBottom.setText("评价晒单");
            goodsHolder.btnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> rateListMap = new HashMap<>();
                    rateListMap.put("type_en", "order_list");
                    rateListMap.put("type_cn", "订单列表");
                    AppliedStatistics.onEvent(mContext, "evaluation", rateListMap);
                    Intent intent = new Intent(mContext, ProductRatingSheetActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable needs the bean to be Serializable; the bundle is then merged
                    // into the intent's extras.
                    bundle.putSerializable(PENDINGE_VALUATION, bean);
                    intent.putExtras(bundle);
                    intent.putExtra("from", from);
                    mContext.startActivity(intent);
                }
            });
            goodsHolder.relativeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", bean.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof PendingEvaluationHeaderHolder) {
            PendingEvaluationHeaderHolder evaluationHolder = (PendingEvaluationHeaderHolder) holder;
            // More than one entry means goods rows follow the header: a header plus two goods
            // shows the text, while a header alone hides it. Both branches set the visibility
            // because holders are recycled.
            if (mList.size() > 1) {
                evaluationHolder.textEvaluation.setVisibility(View.VISIBLE);
            } else {
                evaluationHolder.textEvaluation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's item type decides the row kind, so the list data decides which holder
        // onCreateViewHolder builds.
        return mList.get(position).getItemType();
    }
}
