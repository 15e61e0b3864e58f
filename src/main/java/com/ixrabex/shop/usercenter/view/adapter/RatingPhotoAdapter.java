/*
 * Grid of picked photos for a review or after-sale form, where each PhotoInfo's type picks its
 * cell: type 0 becomes the add-photo cell, and any other type becomes a photo with a delete
 * button. The caller owns the list and passes the add-cell click listener. A tap on delete is
 * reported by position to the listener set with setOnDeleteSelectedPhoto; the adapter itself never
 * changes the list.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.view.holder.RatingPhotoAddHolder;
import com.ixrabex.shop.usercenter.view.holder.RatingPhotoHolder;

import java.util.ArrayList;

/**
 * 晒单、售后的图片列表：选好的图片（可删除），最后一格为“添加图片”（PhotoInfo type 0）
 */
public class RatingPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View.OnClickListener mAddClick;
    private ArrayList<PhotoInfo> mList;
    private Context mContext;
    private OnDeletePhotoListener onDeletePhotoListener;

    public RatingPhotoAdapter(View.OnClickListener addClick, ArrayList<PhotoInfo> list, Context context) {
        this.mAddClick = addClick;
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so a type-0 item inflates the add cell and any
        // other value, for example 1, a photo cell.
        if (viewType == 0) {
            return new RatingPhotoAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rating_photo_add, parent, false));
        }
        return new RatingPhotoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rating_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RatingPhotoAddHolder) {
            ((RatingPhotoAddHolder) holder).imgAdd.setOnClickListener(mAddClick);
        } else {
            RatingPhotoHolder photoHolder = (RatingPhotoHolder) holder;
            GlideUtils.loadImage(mContext, photoHolder.imgPhoto, mList.get(position).getPhotoPath());
            photoHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap on delete does nothing; otherwise the listener
                    // gets the position this row was bound at.
                    if (onDeletePhotoListener != null) onDeletePhotoListener.onDeletePhoto(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type is read from each item, the add cell appears wherever the list holds a
        // type-0 entry; the adapter does not append one itself.
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnDeleteSelectedPhoto(OnDeletePhotoListener onDeletePhotoListener) {
        this.onDeletePhotoListener = onDeletePhotoListener;
    }

    public interface OnDeletePhotoListener {
        void onDeletePhoto(int position);
    }
}
