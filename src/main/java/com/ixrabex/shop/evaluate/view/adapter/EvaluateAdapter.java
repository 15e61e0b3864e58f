/*
 * Renders the activity's shared review list and chooses each row's layout from the item's own
 * type: type 1 gives the summary header and type 0 gives a single review. The list is held by
 * reference, so rows change when the activity edits it and calls notify. The header row binds the
 * rating summary and hands the activity's listener to the tab radio group. Review rows bind the
 * name, text, date and a nested photo strip.
 */
package com.ixrabex.shop.evaluate.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;

import com.ixrabex.shop.R;
import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;
import com.ixrabex.shop.evaluate.view.holder.EvaluateHeaderHolder;
import com.ixrabex.shop.evaluate.view.holder.EvaluateHolder;
import com.ixrabex.shop.usercenter.view.holder.BaseHolder;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<EvaluateBean.PageDataBean> mList;

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;

    public EvaluateAdapter(Context context, List<EvaluateBean.PageDataBean> list, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        mContext = context;
        mList = list;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 or 0 leaves the holder null.
        BaseHolder holder = null;
        if(viewType == 1)
            holder = new EvaluateHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header_evaluate,parent,false));
        else if(viewType == 0)
            holder = new EvaluateHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate,parent,false),mContext);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EvaluateBean.PageDataBean pageDataBean = mList.get(position);
        if(holder instanceof EvaluateHeaderHolder)
        {
            EvaluateHeaderHolder evaluateHeaderHolder = (EvaluateHeaderHolder) holder;
            // Reassigned on every bind so a recycled header always reports tab changes to the
            // activity.
            evaluateHeaderHolder.rgEvaluate.setOnCheckedChangeListener(onCheckedChangeListener);
            evaluateHeaderHolder.star.setIsTouchEvent(false);
            evaluateHeaderHolder.star.setStarMark(pageDataBean.getAvgQuality());
            evaluateHeaderHolder.textScore.setText(pageDataBean.getAvgQuality()+"分");
            evaluateHeaderHolder.textScorePercentage.setText(pageDataBean.getFavorRate()+"%好评");
            int allall = pageDataBean.getAllNum();
            int picNum = pageDataBean.getPicNum();
            // Counts over 999 are capped in the label, so 1500 shows as 全部(999+) and 42 shows as
            // 全部(42); the picture count follows the same rule.
            if(allall > 999)
                evaluateHeaderHolder.rbAllEvaluate.setText("全部(999+)");
            else
                evaluateHeaderHolder.rbAllEvaluate.setText("全部("+allall+")");
            if(picNum > 999)
                evaluateHeaderHolder.rbPhotoEvaluate.setText("有图(999+)");
            else
                evaluateHeaderHolder.rbPhotoEvaluate.setText("有图("+picNum+")");
        }else if(holder instanceof EvaluateHolder){
            EvaluateHolder evaluateHolder = (EvaluateHolder) holder;
            evaluateHolder.textName.setText(pageDataBean.getNickName());
            evaluateHolder.star.setIsTouchEvent(false);
            evaluateHolder.star.setStarMark(pageDataBean.getQuality());
            String evaluate = pageDataBean.getEvaluateDesc();
            // Reviews without text hide the text view. Visibility is set in both branches because
            // a recycled holder may still carry the other state.
            if(StringUitls.isEmpty(evaluate))
            {
                evaluateHolder.textEvaluate.setVisibility(View.GONE);
            }else {
                evaluateHolder.textEvaluate.setVisibility(View.VISIBLE);
                evaluateHolder.textEvaluate.setText(evaluate);
            }
            evaluateHolder.textDetials.setText(pageDataBean.getSku());
            evaluateHolder.textData.setText(TimeUtil.parseLongDateToString(pageDataBean.getAddTime(),TimeUtil.df));
            List<EvaluateBean.PageDataBean.PictureUrlBean> pictureUrlBeanList = pageDataBean.getPictureUrl();
            // Each bind builds a fresh photo adapter for this review's pictures, and an empty
            // picture list hides the strip. The list is read with size(), so it must not be null.
            if(pictureUrlBeanList.size() > 0)
            {
                evaluateHolder.rvPhoto.setVisibility(View.VISIBLE);
                evaluateHolder.rvPhoto.setAdapter(new EvaluatePhotoAdapter(mContext,pictureUrlBeanList));
            }else {
                evaluateHolder.rvPhoto.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is read from each item, so a header row appears wherever an item has type
        // 1, which the activity places at index 0.
        return mList.get(position).getItemType();
    }
}
