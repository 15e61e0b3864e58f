/*
 * Shows coupons as a list of rows that can be checked, and keeps track of the one coupon the user
 * picked. The caller supplies two lists: the coupons that can be used and all coupons. The adapter
 * copies one of them into the displayed list when showOne or showAll is called. While a row is
 * bound, it checks the coupon passed in at construction and remembers its index in
 * selectedPosition. The "look all" footer on the last row switches between the two lists and maps
 * the current choice onto the new list. The getters read fields of the selected coupon only while
 * it is still checked.
 */
package com.ixrabex.shop.order.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectAdapter extends RecyclerView.Adapter<CouponSelectAdapter.CouponSelectViewHolder> {
    /**
     * Coupons shown in the collapsed view; showOne copies them into mList, and collapsing makes
     * llLookall visible when this list is empty.
     */
    private List<CouponBean.PageDataBean> couponAvailableList;
    private List<CouponBean.PageDataBean> allList;
    private Context context;
    /**
     * Rows actually displayed, empty (zero items) until showOne or showAll fills it;
     * selectedPosition indexes into this list.
     */
    private List<CouponBean.PageDataBean> mList = new ArrayList<>();
    /**
     * Coupon to check on first bind; set to null once a row matches, so later rebinds cannot check
     * it again.
     */
    private String couponId;
    LinearLayout llLookall;
    /**
     * True while mList holds allList; bind reads it to set the footer label and arrow, and the
     * footer click flips it.
     */
    public boolean isShowAll;
    /**
     * Index in mList of the last tapped or checked row, -1 for none; the row may since have been
     * unchecked, which is why every getter also checks getIsSelected.
     */
    private int selectedPosition = -1;
    /**
     * Second key for the first-bind check, used only for coupons that carry their own
     * receiveCouponId; cleared along with couponId.
     */
    private String receiveCouponId;

    public CouponSelectAdapter(List<CouponBean.PageDataBean> couponAvailableList, List<CouponBean.PageDataBean> allList,
                               Context context, String couponId, LinearLayout ll, String receiveCouponId) {
        this.couponAvailableList = couponAvailableList;
        this.allList = allList;
        this.context = context;
        this.couponId = couponId;
        this.llLookall = ll;
        this.receiveCouponId =receiveCouponId;
    }

    @Override
    public CouponSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_coupon,
                parent, false));
    }

    @Override
    public void onBindViewHolder(CouponSelectViewHolder holder, int position) {
        holder.bind(mList, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Captures the selected bean before clearing mList, because after the swap the old index may
     * point to a different coupon or be out of range.
     */
    public void showAll() {
        CouponBean.PageDataBean selected = selectedPosition != -1 ? mList.get(selectedPosition) : null;
        mList.clear();
        this.mList.addAll(allList);
        remapSelected(selected);
        notifyDataSetChanged();
    }

    public void showOne() {
        CouponBean.PageDataBean selected = selectedPosition != -1 ? mList.get(selectedPosition) : null;
        mList.clear();
        this.mList.addAll(couponAvailableList);
        remapSelected(selected);
        notifyDataSetChanged();
    }

    /**
     * Finds the same bean in the new mList by indexOf (which uses equals); for example, a coupon
     * at index 3 of allList that is missing from the usable list becomes -1 and is unchecked, so
     * it cannot stay selected while hidden.
     */
    private void remapSelected(CouponBean.PageDataBean selected) {
        selectedPosition = selected == null ? -1 : mList.indexOf(selected);
        if (selected != null && selectedPosition == -1) {
            selected.setIsSelected(false);
        }
    }

    /**
     * Like the getters below, this returns null when no row was tapped or the tapped row was
     * unchecked again, and otherwise returns the field from mList at selectedPosition.
     */
    public String getCouponId() {
        if (selectedPosition != -1) {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getCouponId() : null;
        }
        return null;
    }

    public String getCouponPrice(){
        if (selectedPosition != -1){
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getCouponPrice() : null;
        }
        return null;
    }

    public String getReceiveCouponId()
    {
        if (selectedPosition != -1)
        {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getReceiveCouponId() : null;
        }
        return null;
    }

    public String getReceiveCouponType()
    {
        if (selectedPosition != -1)
        {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getReceiveCouponType() : null;
        }
        return null;
    }

    public String getBearingParty() {
        if (selectedPosition != -1) {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getBearingParty() : null;
        }
        return null;
    }

    public String getShopId() {
        if (selectedPosition != -1) {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getShopId() : null;
        }
        return null;
    }

    public String getRuleType() {
        if (selectedPosition != -1) {
            return mList.get(selectedPosition).getIsSelected() ? mList.get(selectedPosition).getRuleType() : null;
        }
        return null;
    }

    class CouponSelectViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountText;
        private final TextView expireDateText;
        private final TextView rangeText;
        private final View lookAllView;
        private final RelativeLayout couponLayout;
        private final CheckBox checkBox;
        private TextView lookAllTextView,surplusText;

        public CouponSelectViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.coupon_select_amount);
            expireDateText = (TextView) itemView.findViewById(R.id.coupon_select_expire_date);
            rangeText = (TextView) itemView.findViewById(R.id.coupon_select_range);
            lookAllView = (View) itemView.findViewById(R.id.item_select_coupon_lookall);
            lookAllTextView = (TextView) itemView.findViewById(R.id.item_select_coupon_lookall_tv);
            couponLayout = (RelativeLayout) itemView.findViewById(R.id.coupon_select_layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.coupon_select_cb);
            surplusText =(TextView) itemView.findViewById(R.id.item_coupon_surplus);

        }

        /**
         * Runs on every bind and recycle, so it resets each view's text, visibility, colours and
         * listeners from the bean at position.
         */
        public void bind(final List<CouponBean.PageDataBean> list, final int position) {
            final CouponBean.PageDataBean temp = list.get(position);
            String receiveCouponId =temp.getReceiveCouponId();


            // Pre-select the coupon passed in, matched by couponId (and receiveCouponId when present)
            if (StringUitls.isEmpty(receiveCouponId)) {
                // Coupons without their own receiveCouponId match on couponId alone; the else
                // branch needs both couponId and receiveCouponId to equal the adapter's values.
                if ((!StringUitls.isEmpty(couponId)) && couponId.equals(temp.getCouponId())) {
                    selectedPosition = position;
                    temp.setIsSelected(true);
                    // Clearing both keys ends the pre-selection, so a user who later unchecks this
                    // coupon does not get it rechecked when the row is rebound.
                    couponId = null;
                    CouponSelectAdapter.this.receiveCouponId=null;
                }
            } else {
                if ((!StringUitls.isEmpty(couponId))
                        && (!StringUitls.isEmpty(CouponSelectAdapter.this.receiveCouponId))
                        && couponId.equals(temp.getCouponId()) && CouponSelectAdapter.this.receiveCouponId.equals(receiveCouponId)) {
                    selectedPosition = position;
                    temp.setIsSelected(true);
                    couponId = null;
                    CouponSelectAdapter.this.receiveCouponId=null;
                }
            }
            String couponLimit = temp.getCouponLimit();
            // A limit of "0" means the coupon has no minimum amount; otherwise a limit "100" with
            // price "10" gives the text 满￥100元减￥10.
            if ("0".equals(couponLimit)) {
                amountText.setText("￥" + temp.getCouponPrice() + " 无金额门槛");
            } else {
                amountText.setText("满￥" + couponLimit + "元减￥" + temp.getCouponPrice());
            }

            expireDateText.setText(TimeUtil.parseLongDateToString(temp.getEndTime(), TimeUtil.sdf1) + "到期");

            String  Day=temp.getSurplusDay();
            // An empty surplus-day value hides the label, so no "(仅剩天)" text with a blank count is
            // shown.
            if (TextUtils.isEmpty(Day)){
                surplusText.setVisibility(View.GONE);
            }else {
                surplusText.setVisibility(View.VISIBLE);
                surplusText.setText("(仅剩"+Day+"天)");
            }



            String applyType = temp.getApplyType();
            if (StringUitls.isEmpty(applyType)) {
                rangeText.setText(temp.getApplyAllType());
            } else {
                rangeText.setText(temp.getApplyAllType() + ":" + applyType);
            }

            // Only the last row shows the show-all/collapse footer; the lookAll views of all other
            // rows are hidden.
            lookAllView.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);

            lookAllTextView.setText(isShowAll ? "收起全部" : "查看全部");
            lookAllTextView.setCompoundDrawablesWithIntrinsicBounds(isShowAll ? R.drawable.coupon_arrow_up_normal :
                    R.drawable.coupon_arrow_down_normal, 0, 0, 0);
            lookAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing goes back to the usable list; if that list is empty the adapter
                    // shows no rows, so the outside llLookall layout is made visible.
                    if (isShowAll) {
                        showOne();
                        if (couponAvailableList.size() == 0 )
                        {
                            llLookall.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showAll();
                    }
                    // The flag is flipped after the list swap, and this holder's label is updated
                    // at once, because notifyDataSetChanged rebinds later.
                    isShowAll = !isShowAll;
                    lookAllTextView.setText(isShowAll ? "收起全部" : "查看全部");
                    lookAllTextView.setCompoundDrawablesWithIntrinsicBounds(isShowAll ? R.drawable.coupon_arrow_up_normal :
                            R.drawable.coupon_arrow_down_normal, 0, 0, 0);
                }
            });

            checkBox.setChecked(temp.getIsSelected());

            // Only coupons where getOrNot() is 1 are coloured as active and get a tap listener;
            // any other value greys every TextView and turns off clicks.
            if (temp.getOrNot() == 1) {
                for (int i = 0; i < couponLayout.getChildCount(); i++) {
                    if (couponLayout.getChildAt(i) instanceof TextView) {
                        TextView tv = (TextView) couponLayout.getChildAt(i);
                        switch (tv.getId()) {
                            case R.id.coupon_select_amount:
                                tv.setTextColor(context.getResources().getColor(R.color.text_main_color));
                                break;
                            case R.id.item_coupon_surplus:
                                tv.setTextColor(context.getResources().getColor(R.color.secondary_color));
                                break;
                            default:
                                tv.setTextColor(context.getResources().getColor(R.color.text_secondary_color));
                        }

                    }
                }
                couponLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Both the bean and the box are set from the box's state before the
                            // toggle, so they stay in step: a checked row becomes unchecked and
                            // the reverse.
                            temp.setIsSelected(!checkBox.isChecked());
                            checkBox.setChecked(!checkBox.isChecked());
                            // Keeps at most one coupon checked: the previously selected bean is
                            // unchecked and its row rebound so its box clears.
                            if (selectedPosition != -1 && selectedPosition != position) {
                                list.get(selectedPosition).setIsSelected(false);
                                notifyItemChanged(selectedPosition);
                            }
                            // Set even when the tap unchecked this row; the getters then return
                            // null because the bean's flag is false.
                            selectedPosition = position;
                    }
                });
            } else {
                // Disabled rows get no listener here; setClickable(false) keeps taps on the layout
                // from being handled.
                couponLayout.setClickable(false);
                for (int i = 0; i < couponLayout.getChildCount(); i++) {
                    if (couponLayout.getChildAt(i) instanceof TextView) {
                        TextView tv = (TextView) couponLayout.getChildAt(i);
                        tv.setTextColor(context.getResources().getColor(R.color.line_color));
                    }
                }
            }
        }
    }
}
