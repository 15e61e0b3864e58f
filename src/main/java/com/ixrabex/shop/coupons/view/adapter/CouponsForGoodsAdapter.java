/*
 * Shows the products a coupon applies to, each row with an image, name, title, an optional
 * self-operated tag and one or two prices. Tapping the row body logs a tracking event and opens
 * ShopDetailsActivity with the product's id and label. Tapping the cart icon logs two events and
 * hands the product id and activity ids to the listener set with setOnShopCatClickListener. The
 * list passed to the constructor is used directly, not copied.
 */
package com.ixrabex.shop.coupons.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;
import com.ixrabex.shop.coupons.view.holder.CouponsForGoodsHolder;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsForGoodsAdapter extends RecyclerView.Adapter<CouponsForGoodsHolder> {
    private List<CouponsForGoodsBean.ProductsBean> mList;
    private Context mContext;
    private CouponsForGoodsAdapter.ShopCatClickListener onShopCatClickListener;

    public CouponsForGoodsAdapter(List<CouponsForGoodsBean.ProductsBean> list , Context context){
        mList = list;
        mContext = context;
    }

    @Override
    public CouponsForGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout parameters on the root of
        // item_shopcart_promotion are not resolved against the RecyclerView.
        return new CouponsForGoodsHolder(View.inflate(mContext , R.layout.item_shopcart_promotion , null));
    }

    @Override
    public void onBindViewHolder(CouponsForGoodsHolder holder, int position) {
        // product is final so that both click listeners below capture the item bound at this
        // moment; each bind replaces the listeners on a recycled holder.
        final CouponsForGoodsBean.ProductsBean product = mList.get(position);
        //设置图片
        GlideUtils.loadImage(mContext, holder.iv_image, product.getPictureAddr());
        holder.tv_name.setText(product.getProductName());
        holder.tv_des.setText(product.getProductTitle());
        String merchantType = product.getMerchantType();
        // The "[自营] " tag is hidden when merchantType is empty or "2"; any other value, such as
        // "1", shows it.
        if (StringUitls.isEmpty(merchantType) || merchantType.equals("2")){
            holder.tv_merchantType.setVisibility(View.GONE);
        }else{
            holder.tv_merchantType.setVisibility(View.VISIBLE);
            holder.tv_merchantType.setText("[自营] ");
        }
        // With no activity price, only the sale price is shown and the second price block is
        // hidden. With one, for example activity "59" and sale "79", tv_price shows ￥59 and
        // tv_sale_price shows ￥79.
        if (StringUitls.isEmpty(product.getActivityPrice())){
            holder.rl_sale_price.setVisibility(View.GONE);
            holder.tv_price.setText("￥"+product.getSalePrice());
        }else{
            holder.rl_sale_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText("￥"+product.getActivityPrice());
            holder.tv_sale_price.setText("￥"+product.getSalePrice());
        }
        holder.ll_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击-优惠券适用商品列表-进入商品详情
                Map<String, String> mapLog = new HashMap<>();
                mapLog.put("商品名称", product.getProductName());
                mapLog.put("商品id", product.getProductId());
                StatisticsUtils.track("点击-优惠券适用商品列表-进入商品详情", mapLog);

                Intent intent = new Intent(mContext , ShopDetailsActivity.class);
                // The detail screen receives the product id and label under the extra keys
                // "productId" and "productLable".
                intent.putExtra("productId" , product.getProductId());
                intent.putExtra("productLable" , product.getProductLable());
                mContext.startActivity(intent);
            }
        });

        //加入购物车
        holder.iv_add_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tracking events and the callback run only when a listener is set; otherwise
                // the tap is ignored.
                if (onShopCatClickListener != null) {
                    AppliedStatistics.onEvent(mContext, "act_list_add_to_cart");

                    Map<String, String> mapLog = new HashMap<>();
                    mapLog.put("商品名称", product.getProductName());
                    mapLog.put("商品id", product.getProductId());
                    StatisticsUtils.track("点击-优惠券适用商品列表-加入购物车", mapLog);

                    onShopCatClickListener.shopCatClick(product.getProductId(), product.getActivityIds());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read without a
        // check.
        return mList.size();
    }

    public void setOnShopCatClickListener(ShopCatClickListener onShopCatClickListener) {
        this.onShopCatClickListener = onShopCatClickListener;
    }

    /**
     * Receives the product id and the product's activity ids string exactly as the bean holds
     * them.
     */
    public interface ShopCatClickListener{
        void shopCatClick(String productId,String activityIds);
    }
}
