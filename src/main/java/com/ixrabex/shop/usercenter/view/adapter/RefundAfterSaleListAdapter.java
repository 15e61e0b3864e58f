/*
 * Binds each refund or after-sale service order to an order-card row and nests a second adapter
 * for that order's goods. The list is the activity's own list and is read at bind time, so changes
 * to it show after a notify. Each row's button opens the order's detail page in WebViewActivity,
 * with the session id appended to the detail URL.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.RefundAfterSaleListBean;
import com.ixrabex.shop.usercenter.view.holder.RefundAfterSaleGoodsListHolder;
import com.ixrabex.shop.usercenter.view.holder.RefundAfterSaleListHolder;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.List;

/**
 * 退款/售后列表：每个服务单的状态、商品、退款金额，“查看详情”打开售后详情页（补充说明、再次申请在详情页）
 */
public class RefundAfterSaleListAdapter extends RecyclerView.Adapter<RefundAfterSaleListHolder> {
    private Context mContext;
    private List<RefundAfterSaleListBean.ResultBean> mList;

    public RefundAfterSaleListAdapter(Context context, List<RefundAfterSaleListBean.ResultBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RefundAfterSaleListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the order card layout; the controls it carries that do not apply here are
        // hidden or relabelled in onBindViewHolder.
        return new RefundAfterSaleListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_classifition, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(RefundAfterSaleListHolder holder, int position) {
        final RefundAfterSaleListBean.ResultBean result = mList.get(position);
        holder.textOrdercode.setText("服务单号：" + result.getServiceId());
        holder.textOrderstate.setText(result.getStatusName());
        holder.textCount.setText("共" + result.getQuantity() + "件");
        holder.textPrice.setText("退款：￥" + result.getRefundMoney());
        // A new GoodsAdapter is built on every bind, so a recycled row always shows the goods of
        // the order now bound to it.
        holder.rvOrderGoods.setAdapter(new GoodsAdapter(result.getGoods()));
        // Both buttons are set on every bind, so a recycled card never keeps the state of another
        // order.
        holder.btnLeft.setVisibility(View.GONE);
        holder.btnPayment.setVisibility(View.VISIBLE);
        holder.btnPayment.setText("查看详情");
        holder.btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session id is joined with "&", so the detail URL must already carry a query
                // string; for example a URL ending in "?id=5" becomes "?id=5&jsessionId=" followed
                // by the stored id.
                WebViewActivity.start(mContext, result.getDetailUrl() + "&jsessionId=" + PublicDataUtils.getInstance(mContext).getJsessionId(), "售后详情");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static inner class, so it uses the outer mContext for inflating rows and loading images.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<RefundAfterSaleGoodsListHolder> {
        private List<RefundAfterSaleListBean.ResultBean.GoodsBean> goods;

        GoodsAdapter(List<RefundAfterSaleListBean.ResultBean.GoodsBean> goods) {
            this.goods = goods;
        }

        @Override
        public RefundAfterSaleGoodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RefundAfterSaleGoodsListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(RefundAfterSaleGoodsListHolder holder, int position) {
            RefundAfterSaleListBean.ResultBean.GoodsBean bean = goods.get(position);
            GlideUtils.loadImage(mContext, holder.imgProduct, bean.getGoodsImg());
            holder.textGoodsname.setText(bean.getProductName());
            holder.textGoodsdetials.setText(bean.getSku());
            holder.textGoodsdprice.setText("￥" + bean.getPrice());
            holder.textGoodscount.setText("×" + bean.getProductNumber());
            // The goods row's own bottom button is hidden for every item in this list.
            holder.btnBottom.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // The size is read directly, so getGoods must not return null for any order in the
            // list.
            return goods.size();
        }
    }
}
