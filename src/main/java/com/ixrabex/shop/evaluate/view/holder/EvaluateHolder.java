/*
 * View holder for one review row. It finds the name, date, detail and text views, the star bar and
 * a nested list for the review's photos.
 */
package com.ixrabex.shop.evaluate.view.holder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.BaseHolder;

/**
 * 一条评价
 */
public class EvaluateHolder extends BaseHolder {
    public TextView textName;
    public TextView textData;
    public TextView textDetials;
    public TextView textEvaluate;
    public StarBar star;
    public RecyclerView rvPhoto;

    public EvaluateHolder(View itemView, Context context) {
        super(itemView);
        textName = (TextView) itemView.findViewById(R.id.text_name);
        textData = (TextView) itemView.findViewById(R.id.text_data);
        textDetials = (TextView) itemView.findViewById(R.id.text_detials);
        textEvaluate = (TextView) itemView.findViewById(R.id.text_evaluate);
        star = (StarBar) itemView.findViewById(R.id.star);
        rvPhoto = (RecyclerView) itemView.findViewById(R.id.rv_photo);
        // The photo list gets its horizontal layout manager here, once per holder, so binding only
        // needs to set an adapter; a RecyclerView without a layout manager lays out nothing. The
        // context parameter is used only for this.
        rvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
