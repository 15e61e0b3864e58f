/*
 * Binds saved shops into swipe-to-delete rows with a name and image, and reports taps to an
 * OnShopActionListener. A delete tap closes the open swipe on the ItemDeleteRecyclerView, then
 * passes the shop id and position. A content tap passes the position, shop URL and name. The list
 * is held by reference and is never changed here.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;
import com.ixrabex.shop.usercenter.view.holder.CollectionShopHolder;

import java.util.List;

/**
 * 收藏店铺适配器
 */

public class CollectionShopAdapter extends RecyclerView.Adapter<CollectionShopHolder> {
    private Activity mContext;
    private List<CollectionShopBean.DataBean> mList;
    private ItemDeleteRecyclerView mRvShop;

    public CollectionShopAdapter(Activity context, ItemDeleteRecyclerView rvShop, List<CollectionShopBean.DataBean> list){
        this.mRvShop = rvShop;
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public CollectionShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shop_collection,parent,false);
        CollectionShopHolder holder = new CollectionShopHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CollectionShopHolder holder, final int position) {
        final CollectionShopBean.DataBean item = mList.get(position);
        holder.textShopname.setText(item.getShopName());
        // The image is loaded with the activity as context, not the application context.
        GlideUtils.loadImage(mContext, holder.imgShop, item.getPictureAddr());

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe closes on every delete tap, but the delete is reported only when a
                // callback is set.
                mRvShop.closeSwipe();
                if (mCallBack != null) {
                    mCallBack.deleteShopItem(item.getShopId(), position);
                }
            }
        });
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shop with a null or empty URL ignores the tap, so clickItem never receives an
                // empty URL.
                if (!TextUtils.isEmpty(item.getShopUrl())) {
                    if (mCallBack != null) {
                        mCallBack.clickItem(position, item.getShopUrl(), item.getShopName());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Null until setCallBack is called; both click handlers check it before use.
     */
    private OnShopActionListener mCallBack;

    public void setCallBack(OnShopActionListener callBack) {
        mCallBack = callBack;
    }

    //回调接口，用于删除和点击店铺
    public interface OnShopActionListener {
        void deleteShopItem(String shopId, int position);

        void clickItem(int position, String shopUrl, String shopName);
    }

}
