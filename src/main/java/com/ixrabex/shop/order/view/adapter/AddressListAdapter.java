/*
 * Lists saved shipping addresses for AddressListActivity, with one row per AddressBean passed to
 * setData. Each row shows the contact, phone, a default tag, and the area plus street address. It
 * also has an edit link that opens NewOrEditAddressActivity and a swipe delete action that hands
 * the bean to the activity. When setFlag has been given "select", tapping a row returns that
 * address to the caller as an activity result and closes the list.
 */
package com.ixrabex.shop.order.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.order.view.activity.NewOrEditAddressActivity;

import java.util.List;

/**
 * 地址列表页面的adapter
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    private AddressListActivity context;
    private List<AddressBean> addressBeanList;
    private ItemDeleteRecyclerView recyclerView;
    /**
     * Passed unchanged to NewOrEditAddressActivity.start by each row's edit link.
     */
    private String from;

    public AddressListAdapter(AddressListActivity context,ItemDeleteRecyclerView recyclerView, String from) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.from=from;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws all rows. Later changes to that
     * list need another setData or notify call before they show.
     */
    public void setData(List<AddressBean> addressBeanList) {
        this.addressBeanList = addressBeanList;
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        return new AddressViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, final int position) {
        holder.bind(addressBeanList.get(position));

        // The flag is read at bind time, so it must be set before rows are bound; rows already on
        // screen keep their old click behavior until they are rebound.
        if("select".equals(flag)){
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // The chosen bean is sent back with RESULT_OK as a Parcelable extra named
                    // "address". The list activity then finishes so the caller receives the
                    // result.
                    intent.putExtra("address", (Parcelable) addressBeanList.get(position));
                    context.setResult(Activity.RESULT_OK,intent);
                    context.finish();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Shows no rows until setData has supplied a list.
        return addressBeanList == null ? 0 : addressBeanList.size();
    }

    /**
     * Only the value "select" changes behavior. Any other value, or null, leaves rows without a
     * click action.
     */
    private String flag;

    public void setFlag(String flag){
        this.flag=flag;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView phoneView;
        private TextView defaultTagView;
        private TextView addressView;
        private final View editView;
        private final View deleteView;
        private View rootView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.item_address_name);
            phoneView = (TextView) itemView.findViewById(R.id.item_address_phone);
            defaultTagView = (TextView) itemView.findViewById(R.id.item_address_default);
            addressView = (TextView) itemView.findViewById(R.id.item_address);
            editView = itemView.findViewById(R.id.item_address_edit);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }

        public void bind(final AddressBean bean) {
            nameView.setText(bean.getContacts());
            phoneView.setText(bean.getMobile());
            defaultTagView.setVisibility(bean.isDefault() ? View.VISIBLE : View.GONE);

            // Area names are joined by "-". Each part is followed by a space and the street
            // address goes last, so area "A-B-C" with address "X" becomes "A B C X". A null or
            // empty area shows only the address.
            String areaName = bean.getAreaName();
            StringBuilder fullAddress = new StringBuilder();
            if (!TextUtils.isEmpty(areaName)) {
                String[] split = areaName.split("-");
                for (String s : split) {
                    fullAddress.append(s).append(" ");
                }
            }
            fullAddress.append(bean.getAddress());
            addressView.setText(fullAddress);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewOrEditAddressActivity.start(context, bean,false, from);
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity does the actual removal. The swipe is closed afterward so the
                    // row no longer stays open on its delete button.
                    context.deleteItem(bean);
                    recyclerView.closeSwipe();

                }
            });
        }

    }
}
