/*
 * Shows a review's pictures as thumbnails and opens a full browser when one is tapped. The
 * constructor collects each picture's getBigImg value into smallList once, while binding loads
 * getSmallImg into the thumbnail. A tap passes smallList and the tapped position to
 * BrowsePicturesActivity, so the browser opens at the picture that was clicked.
 */
package com.ixrabex.shop.evaluate.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.evaluate.model.bean.EvaluateBean;
import com.ixrabex.shop.evaluate.view.holder.EvaluatePhotoHolder;
import com.ixrabex.shop.shopdetails.view.activity.BrowsePicturesActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePhotoAdapter  extends RecyclerView.Adapter<EvaluatePhotoHolder>{
    private Context mContext;

    private List<EvaluateBean.PageDataBean.PictureUrlBean> mList;

    private List<String> smallList;

    public EvaluatePhotoAdapter(Context context,List<EvaluateBean.PageDataBean.PictureUrlBean> pictureUrlBeen) {
        mContext = context;
        mList = pictureUrlBeen;
        smallList = new ArrayList<>();
        for (EvaluateBean.PageDataBean.PictureUrlBean bean:mList)
        {
            smallList.add(bean.getBigImg());
        }
    }

    @Override
    public EvaluatePhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluatePhotoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_photo,parent,false));
    }

    @Override
    public void onBindViewHolder(EvaluatePhotoHolder holder, final int position) {

        GlideUtils.loadImage(mContext,holder.imgEvaluate,mList.get(position).getSmallImg());
        holder.imgEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is launched when the review has no pictures.
                if(smallList!=null&&smallList.size()>0) {
                    Intent intent = new Intent(mContext, BrowsePicturesActivity.class);
                    // The cast holds because the constructor always creates smallList as an
                    // ArrayList.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) smallList);
                    // The bind-time position matches the index in smallList, since that list was
                    // built in the same order as mList.
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
