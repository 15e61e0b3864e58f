/*
 * Binds a list of saved products into swipe-to-delete rows showing image, name, title and price,
 * and turns taps into calls on an OnProductActionListener. A delete tap first closes the open
 * swipe on the ItemDeleteRecyclerView, then passes the product id and row position to the
 * callback. A content tap logs a goods_detail statistics event and passes id, label and position.
 * The adapter keeps the list by reference and never changes it.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.app.Activity;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;
import com.ixrabex.shop.usercenter.view.holder.CollectionProductHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏商品适配器
 */

public class CollectionProductAdapter extends RecyclerView.Adapter<CollectionProductHolder> {
    private Activity mContext;
    private List<CollectionProductBean.DataBean> mList;
    private ItemDeleteRecyclerView mRvCollection;
    public CollectionProductAdapter(Activity context, ItemDeleteRecyclerView recyclerView, List<CollectionProductBean.DataBean> list){
        this.mRvCollection = recyclerView;
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public CollectionProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_goods_collection,parent,false);
        CollectionProductHolder holder = new CollectionProductHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CollectionProductHolder holder, final int position) {
        final CollectionProductBean.DataBean item = mList.get(position);
        String xianjia = item.getActivityPrice();
        String yuanjia = item.getSalePrice();
        // An empty activity price means no discount, so only the sale price shows and the
        // original-price view is hidden. Otherwise, with activity "79" and sale "99", the row
        // shows ￥99 struck through beside ￥79.
        if(StringUitls.isEmpty(xianjia)){
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.textGoodsdprice.setText("￥"+yuanjia);
        }else{
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
            holder.tvOriginalPrice.setText("￥"+yuanjia);
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            holder.textGoodsdprice.setText("￥"+xianjia);
        }

        GlideUtils.loadImage(mContext.getApplicationContext(), holder.imgProduct, item.getPictureAddr());
        holder.textGoodsname.setText(item.getProductName());
        holder.textGoodsdetials.setText(item.getProductTitle());

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe closes on every delete tap, even when no callback is set.
                mRvCollection.closeSwipe();

                if (mCallBack != null) {
                    mCallBack.deleteProductItem(item.getProductId(), position);
                }
            }
        });
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // The event is sent only when a callback is set, and it tags the source as
                    // collection in both English and Chinese.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type_en", "collection");
                    map.put("type_cn", "收藏");
                    AppliedStatistics.onEvent(mContext, "goods_detail", map);
                    mCallBack.itemClick(item.getProductId(), item.getProductLable(),position);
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
    private OnProductActionListener mCallBack;
    public void setCallBack(OnProductActionListener callBack) {
        mCallBack = callBack;
    }
    //回调接口，用于删除和点击商品
    public interface OnProductActionListener{
        void deleteProductItem(String productId, int position);

        void itemClick(String productId, String productLable, int position);
    }
}
