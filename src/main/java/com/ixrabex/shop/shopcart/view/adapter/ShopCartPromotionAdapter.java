/*
 * Binds promotion products from a list shared with the owning activity into grid rows. Each row
 * shows an image, a name, a description, a self-operated tag, prices and a sold-out overlay.
 * Tapping a row opens the product details screen with the product id and label. Tapping the cart
 * icon logs a statistics event and passes the product and activity ids to the registered
 * OnAddToCartListener. The adapter keeps the list reference it was given, so the owner mutates
 * that list and issues the notify calls.
 */
package com.ixrabex.shop.shopcart.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shopcart.model.bean.PromotionBean;
import com.ixrabex.shop.shopcart.view.holder.ShopCartPromotionHolder;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import java.util.List;

public class ShopCartPromotionAdapter extends RecyclerView.Adapter<ShopCartPromotionHolder> {

    private Context context;

    private List<PromotionBean.DataBean> mList;
    private OnAddToCartListener onShopCatClickListener;
    private int activityType;

    public ShopCartPromotionAdapter(Context context, List<PromotionBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ShopCartPromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout_ attributes on the item root are not
        // applied.
        return new ShopCartPromotionHolder(View.inflate(context, R.layout.item_shopcart_promotion, null));
    }

    @Override
    public void onBindViewHolder(ShopCartPromotionHolder holder, int position) {
        //获取数据实体
        final PromotionBean.DataBean dataBean = mList.get(position);
        //加载商品图片
        GlideUtils.loadImage(context, holder.iv_image, dataBean.getProductImgUrl());
        //商品名称
        holder.tv_name.setText(dataBean.getProductName());
        //商品描述
        holder.tv_des.setText(dataBean.getProductTitle());

        //是否商家自营
        String merchantType = dataBean.getMerchantType();
        // An empty merchantType or "2" hides the tag; any other value, for example "1", shows the
        // self-operated tag.
        if (StringUitls.isEmpty(merchantType) || merchantType.equals("2")) {
            holder.tv_merchantType.setVisibility(View.GONE);
        } else {
            holder.tv_merchantType.setVisibility(View.VISIBLE);
            holder.tv_merchantType.setText("[自营] ");
        }

        //销售价格
        if (StringUitls.isEmpty(dataBean.getActivityPrice())) {
            // Without an activity price, only the sale price shows. With one, for example an
            // activity price of 59 and a sale price of 99, the main price reads ￥59 and the
            // secondary row reads ￥99.
            holder.rl_sale_price.setVisibility(View.GONE);
            holder.tv_price.setText("￥" + dataBean.getSalePrice());
        } else {//活动价格
            holder.rl_sale_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText("￥" + dataBean.getActivityPrice());
            holder.tv_sale_price.setText("￥" + dataBean.getSalePrice());
        }
        // Listeners are recreated on each bind so that they capture this position's dataBean.
        holder.ll_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("productId", dataBean.getProductId());
                intent.putExtra("productLable", dataBean.getProductLable());
                context.startActivity(intent);
            }
        });
        //点击添加到购物车
        holder.iv_add_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing, and the statistics event is not
                // logged either.
                if (onShopCatClickListener != null) {
                    AppliedStatistics.onEvent(context, "act_list_add_to_cart");
                    onShopCatClickListener.shopCatClick(dataBean.getProductId(), dataBean.getActivityId());
                }
            }
        });

        // 活动商品是否下架: 1=下架
        if (dataBean.getSellOut() == 1) {
            holder.img_sellout.setVisibility(View.VISIBLE);
        } else {
            // Resetting to GONE is needed because recycled holders may still show the overlay from
            // an earlier row; only sellOut == 1 shows it.
            holder.img_sellout.setVisibility(View.GONE);
        }
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private void specifications() {


    }

    class PromotionViewHolder extends RecyclerView.ViewHolder {

        public PromotionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The activity calls this after construction; until then, cart taps are ignored.
     */
    public void setOnShopCatClickListener(ShopCartPromotionAdapter.OnAddToCartListener onShopCatClickListener) {
        this.onShopCatClickListener = onShopCatClickListener;
    }

    public interface OnAddToCartListener {
        void shopCatClick(String productId, String activityId);
    }
}
