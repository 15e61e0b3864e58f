/*
 * Renders the submit-order list from flat rows whose itemType picks both the layout and the
 * binding: -1 is the address, 0 a store, 1 a goods item, and anything else the bottom summary. The
 * address and summary rows draw on adapter state rather than on their row object. The address and
 * invoice rows start screens for a result that the host activity receives. The coupon row calls
 * back through a listener. The shipping row changes its state here and rebinds.
 */
package com.ixrabex.shop.order.view.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.order.model.bean.InvoiceBean;
import com.ixrabex.shop.order.order.model.bean.OrderBaseBean;
import com.ixrabex.shop.order.order.model.bean.OrderInfo;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.order.view.activity.InvoiceActivity;
import com.ixrabex.shop.order.view.activity.SubmitOrderActivity;

import java.util.List;

/**
 * 提交订单页的列表：收货地址、店铺、商品，底部的优惠券、配送时间、发票和金额
 */
public class OrderedStoresRvAdapter extends RecyclerView.Adapter<OrderedStoresRvAdapter.Holder> {

    /** 配送时间：0 不限、1 仅工作日、2 仅周末 */
    private static final String[] SHIPPING_TIME_OPTIONS = {"不限时间", "仅工作日", "仅周末"};

    /**
     * Used for inflation, image loading and dialogs, and for startActivityForResult, so results
     * land in this activity.
     */
    private final Activity activity;
    private List<OrderBaseBean> data;
    /**
     * Must be set before the bottom row binds, because bindBottom dereferences it with no null
     * check.
     */
    private OrderInfo orderInfo;
    private AddressBean address;
    private InvoiceBean invoice;
    private String invoiceType;
    /**
     * Index into SHIPPING_TIME_OPTIONS, starting at 0; only the dialog's which changes it, so it
     * stays within 0..2.
     */
    private int shippingTimeOption;
    private OnCouponSelectedClickListener onCouponSelectedClickListener;

    public OrderedStoresRvAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike setInvoice, this setter and the next two do not notify, so the caller refreshes the
     * list itself.
     */
    public void setData(List<OrderBaseBean> data) {
        this.data = data;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setDefaultAddressBean(AddressBean address) {
        this.address = address;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
        notifyDataSetChanged();
    }

    /** 本单能否开发票："0" 不能 */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * The index as text; for example, picking the second option gives "1".
     */
    public String getShipping_time_option() {
        return String.valueOf(shippingTimeOption);
    }

    public void setOnCouponSelectedClickListener(OnCouponSelectedClickListener listener) {
        this.onCouponSelectedClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than -1, 0 or 1 gets the bottom layout, which matches the default branch
        // in onBindViewHolder.
        int layout = viewType == -1 ? R.layout.item_order_submit_address : viewType == 0 ? R.layout.item_order_submit_store
                : viewType == 1 ? R.layout.item_order_goods : R.layout.item_order_submit_bottom;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderBaseBean bean = data.get(position);
        // The casts rely on type 0 rows being OrderInfo.ShopBean and type 1 rows being
        // OrderInfo.GoodsBean; any mismatch throws ClassCastException.
        switch (bean.getItemType()) {
            case -1:
                bindAddress(holder);
                break;
            case 0:
                holder.text(R.id.text_shop, ((OrderInfo.ShopBean) bean).getStore_name());
                break;
            case 1:
                bindGoods(holder, (OrderInfo.GoodsBean) bean);
                break;
            default:
                bindBottom(holder);
                break;
        }
    }

    private void bindAddress(Holder holder) {
        // With no address, the phone and address texts are cleared, because a recycled holder may
        // still show old values.
        if (address == null) {
            holder.text(R.id.text_name, "请添加收货地址");
            holder.text(R.id.text_phone, "");
            holder.text(R.id.text_address, "");
        } else {
            holder.text(R.id.text_name, address.getContacts());
            holder.text(R.id.text_phone, address.getMobile());
            // The area's '-' separators become spaces, so "A-B" shows as "A B"; a null area leaves
            // only a leading space.
            String area = address.getAreaName() == null ? "" : address.getAreaName().replace("-", " ");
            holder.text(R.id.text_address, area + " " + address.getAddress());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressListActivity.startSelectAddress(activity);
            }
        });
    }

    private void bindGoods(Holder holder, OrderInfo.GoodsBean goods) {
        GlideUtils.loadImage(activity, (ImageView) holder.itemView.findViewById(R.id.img_product), goods.getGoods_img());
        holder.text(R.id.text_goodsname, goods.getProduct_name());
        holder.text(R.id.text_goodsdetials, goods.getSku());
        // The activity price wins when present; a null or empty one falls back to the sale price.
        String price = TextUtils.isEmpty(goods.getActivity_price()) ? goods.getSale_price() : goods.getActivity_price();
        holder.text(R.id.text_goodsdprice, "￥" + price);
        holder.text(R.id.text_goodscount, "x" + goods.getProduct_number());
    }

    private void bindBottom(Holder holder) {
        // A selected coupon shows its discount; otherwise the row shows the count, for example 3
        // gives "3张可用", or a none-available note.
        if (orderInfo.isSelectedCoupon()) {
            holder.text(R.id.order_coupon, "-￥" + orderInfo.getCouponPrice());
        } else {
            holder.text(R.id.order_coupon, orderInfo.getCouponNum() > 0 ? orderInfo.getCouponNum() + "张可用" : "暂无可用");
        }
        holder.itemView.findViewById(R.id.order_coupon_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponSelectedClickListener != null) {
                    onCouponSelectedClickListener.onCouponSelectedClick();
                }
            }
        });

        // The label is re-read on every bind, so notifyDataSetChanged after a choice is what
        // updates it.
        holder.text(R.id.order_time_option, SHIPPING_TIME_OPTIONS[shippingTimeOption]);
        holder.itemView.findViewById(R.id.order_time_option_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity).setItems(SHIPPING_TIME_OPTIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index, 0..2, and it maps one-to-one onto the option
                        // array.
                        shippingTimeOption = which;
                        notifyDataSetChanged();
                    }
                }).show();
            }
        });

        // Computed once per bind, then used for both the label and whether the row is clickable.
        boolean canInvoice = !"0".equals(invoiceType);
        if (!canInvoice) {
            holder.text(R.id.order_invoice, "本单不支持开发票");
        } else {
            holder.text(R.id.order_invoice, invoice != null && invoice.isNeedInvoice() ? "电子发票 " + invoice.getCompanyName() : "不开发票");
        }
        // Passing null removes a listener left over from an earlier bind, so a disallowed row
        // ignores taps.
        holder.itemView.findViewById(R.id.order_invoice_row).setOnClickListener(!canInvoice ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, InvoiceActivity.class), SubmitOrderActivity.REQUEST_INVOICE);
            }
        });

        // The server strings are printed with sign prefixes; no arithmetic happens here.
        holder.text(R.id.order_goods_amount, "￥" + orderInfo.getAll_price());
        holder.text(R.id.order_freight, "+￥" + orderInfo.getFreight());
        holder.text(R.id.order_coupon_price, "-￥" + orderInfo.getCouponPrice());
    }

    static class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);
        }

        /**
         * Looks the view up on every call; the id must exist in the row's layout and must be a
         * TextView.
         */
        void text(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }

    /**
     * The adapter only forwards the coupon-row tap; with a null listener, the tap does nothing.
     */
    public interface OnCouponSelectedClickListener {
        void onCouponSelectedClick();
    }
}
