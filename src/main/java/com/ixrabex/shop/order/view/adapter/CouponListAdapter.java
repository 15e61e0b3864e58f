/*
 * Shows the user's coupons as rows styled by one list-wide state given to the constructor. State 1
 * shows a use button with normal colors, state 2 shows a used tag with grey text, and state 0
 * greys everything and shows neither. Each row can expand a usage description, and that choice is
 * remembered on its bean so recycled rows redraw it. Tapping use checks expiry, logs a statistics
 * event, then opens a goods list, the home screen or a shop web page depending on the coupon's
 * type and sponsor.
 */
package com.ixrabex.shop.order.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.coupons.view.activity.CouponsForGoodsActivity;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.ixrabex.shop.order.order.model.bean.CouponBean;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠卷列表的adapter
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {

    private Context context;
    /**
     * Selects the row styling in bind (0, 1 or 2); state 0 also hides the remaining-days text.
     */
    private int mCouponType;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<CouponBean.PageDataBean> beans;

    public CouponListAdapter(Context context, List<CouponBean.PageDataBean> beans, int couponType) {
        this.context = context;
        this.beans = beans;
        this.mCouponType = couponType;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        holder.bind(beans.get(position));
    }

 @Override
    public int getItemCount() {
        return beans.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        private final View iconView;
        private TextView amountView;
        private TextView conditionView;
        private final TextView expireDateView;
        private TextView goodsRangeView;
        private final TextView descView;
        private final TextView showDescView;
        private ImageView usedTagView;
        private final View bottomDividerView;
        private TextView surplusView;
        private LinearLayout descLayout;
        private TextView titleView;
        private FrameLayout useLayout;

        public CouponViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_coupon_icon);
            amountView = (TextView) itemView.findViewById(R.id.item_coupon_amount);
            conditionView = (TextView) itemView.findViewById(R.id.item_coupon_condition);
            expireDateView = (TextView) itemView.findViewById(R.id.item_coupon_expire_date);
            goodsRangeView = (TextView) itemView.findViewById(R.id.item_coupon_goods_range);
            descView = (TextView) itemView.findViewById(R.id.item_coupon_desc);
            showDescView = (TextView) itemView.findViewById(R.id.item_coupon_show_desc);
            usedTagView = (ImageView) itemView.findViewById(R.id.item_coupon_used_tag);
            bottomDividerView = itemView.findViewById(R.id.item_coupon_bottom_divider);
            surplusView = (TextView) itemView.findViewById(R.id.item_coupon_surplus);
            descLayout = (LinearLayout) itemView.findViewById(R.id.ll_coupon_desc);
            titleView = (TextView) itemView.findViewById(R.id.item_coupon_title);
            useLayout = (FrameLayout) itemView.findViewById(R.id.fl_use);
        }

        public void bind(final CouponBean.PageDataBean bean) {
            amountView.setText(bean.getCouponPrice());//优惠卷金额

            String couponLimit = bean.getCouponLimit();
            // A null, empty or "0" limit means no spending threshold, so the condition line is
            // hidden. Otherwise, limit "100" for example shows "满100元使用".
            if (!StringUitls.isEmpty(couponLimit) && !couponLimit.equals("0")) {//优惠卷使用条件
                conditionView.setVisibility(View.VISIBLE);
                conditionView.setText("满" + couponLimit + "元使用");
            } else {
                conditionView.setVisibility(View.GONE);
            }

            // The end time is a millisecond timestamp formatted with TimeUtil's sdf1 pattern. The
            // same value is compared with the current time when use is tapped.
            expireDateView.setText(TimeUtil.parseLongDateToString(bean.getEndTime(), TimeUtil.sdf1) + "到期");//优惠卷过期时间

            goodsRangeView.setText(bean.getApplyAllType());//商品范围

            String surplusDay = bean.getSurplusDay();//距离优惠卷过期剩余天数
            // Remaining days show only when the bean carries a value and the list is not in state
            // 0. For example, surplusDay "3" in state 1 shows "(仅剩3天)".
            if (TextUtils.isEmpty(surplusDay) || mCouponType == 0) {//有剩余天数时显示剩余过期天数
                surplusView.setVisibility(View.GONE);
            } else {
                surplusView.setVisibility(View.VISIBLE);
                surplusView.setText("(仅剩" + surplusDay + "天)");
            }

            // Each of the three states sets both visibilities and all six colors and backgrounds.
            // Rows are recycled between beans, so any value left unset would carry over from the
            // previously bound coupon.
            switch (mCouponType) {
                case 1:
                    useLayout.setVisibility(View.VISIBLE);//使用按钮
                    usedTagView.setVisibility(View.GONE);//已经使用TAG不显示
                    expireDateView.setTextColor(context.getResources().getColor(R.color.text_main_color));//优惠卷过期时间的颜色
                    goodsRangeView.setTextColor(context.getResources().getColor(R.color.text_secondary_color));//商品使用范围颜色
                    surplusView.setTextColor(context.getResources().getColor(R.color.secondary_color));//距离优惠卷过期剩余天数颜色
                    iconView.setBackgroundResource(R.drawable.coupon_unused_bg);//优惠卷的背景
                    titleView.setTextColor(context.getResources().getColor(R.color.text_main_color));//优惠卷标题颜色
                    descView.setTextColor(context.getResources().getColor(R.color.text_secondary_color));//优惠卷描述的颜色
                    break;
                case 2:
                    useLayout.setVisibility(View.GONE);
                    usedTagView.setVisibility(View.VISIBLE);
                    expireDateView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    goodsRangeView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    surplusView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    iconView.setBackgroundResource(R.drawable.coupon_used_bg);
                    titleView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    descView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    break;
                case 0:
                    useLayout.setVisibility(View.GONE);
                    usedTagView.setVisibility(View.GONE);
                    expireDateView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    goodsRangeView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    surplusView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    iconView.setBackgroundResource(R.drawable.coupon_used_bg);
                    titleView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    descView.setTextColor(context.getResources().getColor(R.color.text_disabled_color));
                    break;
             }

            String applyType = bean.getApplyType();//使用方式描述
            // Without a usage description, the toggle is made unclickable, its arrow is removed,
            // and the description and divider stay hidden.
            if (StringUitls.isEmpty(applyType)) {//使用方式为空
                showDescView.setClickable(false);//查看使用方式按钮不能点击
                showDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                bottomDividerView.setVisibility(View.GONE);//底部提示view隐藏
                descLayout.setVisibility(View.GONE);//优惠卷描述view隐藏
            } else {//使用方式不为空
                // isShow is the per-coupon expanded flag stored on the bean, so a recycled row
                // reopens in the state the user left it.
                if (bean.getIsShow()) {
                    showDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_coupon_arrow_up, 0);
                    bottomDividerView.setVisibility(View.VISIBLE);
                    descLayout.setVisibility(View.VISIBLE);
                } else {
                    showDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_coupon_arrow_down, 0);
                    bottomDividerView.setVisibility(View.GONE);
                    descLayout.setVisibility(View.GONE);
                }

                titleView.setText(bean.getBusinesssType());//优惠卷标题
                descView.setText(applyType);//优惠卷使用描述
                showDescView.setClickable(true);
                showDescView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the description first, then derives the arrow, the divider and the
                        // saved flag from the new visibility so all four stay in step. The divider
                        // copies VISIBLE or GONE directly.
                        descLayout.setVisibility(descLayout.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE);
                        showDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, descLayout.getVisibility() == View.VISIBLE? R.drawable.selector_coupon_arrow_up : R.drawable.selector_coupon_arrow_down, 0);
                        bottomDividerView.setVisibility(descLayout.getVisibility());
                        bean.setIsShow(descLayout.getVisibility() == View.VISIBLE);//记录点击状态
                    }
                });
            }

            // Copied into finals for the click listener, which uses the values read at bind time.
            final int couponType = bean.getCouponType();//优惠卷类型
            final int sponsor = bean.getSponsor();//优惠卷发起人
            useLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expiry is checked at tap time against the device clock. A coupon that lapsed
                    // while the list was open only shows a toast and is neither logged nor opened.
                    if (System.currentTimeMillis() > bean.getEndTime()) {
                        Toast.makeText(context, "此优惠券已失效", Toast.LENGTH_SHORT).show();
                    } else {
                    // Logging runs for every unexpired tap, even when the type and sponsor match
                    // none of the branches below and nothing opens.
                    statistics(couponType, sponsor, bean.getCouponId());
                    // Types 2, 3 and 4 open the goods list for this coupon. They pass its type as
                    // a string, its related ids, the received-coupon id, the threshold text, the
                    // isAnd flag and the shop id.
                    if (couponType == 2 || couponType == 3 || couponType == 4) { //商品、品牌、品类券
                            Intent intent = new Intent(context, CouponsForGoodsActivity.class);
                            intent.putExtra("couponType", couponType + ""); //优惠券类别

                            intent.putExtra("couponTypeIds", bean.getCouponTypeIds()); //券关联的ID集合

                            intent.putExtra("receiveCouponId", bean.getReceiveCouponId());
                            intent.putExtra("fullCut", formatFullCutText(bean.getCouponLimit(),bean.getCouponPrice())); //满减
                            intent.putExtra("isAnd", bean.getIsAnd()); //条件叠加判断
                            intent.putExtra("shopIds", bean.getShopId()); //店铺ID
                            context.startActivity(intent);
                    } else if (couponType == 1 && sponsor == 1) {  //全平台通用
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("TO_HOME_HOME", 1001);
                        context.startActivity(intent);
                    } else if (couponType == 1 && sponsor == 2) {//全店通用
                            String shopId = bean.getShopId();
                            // A shop id of exactly "9999" opens the same goods list with type "5"
                            // and passes the shop id as the related ids. Any other shop id falls
                            // through to the shop's web page.
                            if (!StringUitls.isEmpty(shopId) && shopId.equals("9999")) { //店铺ID为9999的全店通用券
                                Intent intent = new Intent(context,CouponsForGoodsActivity.class);
                                intent.putExtra("couponType", "5");
                                intent.putExtra("couponTypeIds", shopId);
                                intent.putExtra("fullCut", formatFullCutText(bean.getCouponLimit(),bean.getCouponPrice()));
                                intent.putExtra("receiveCouponId",bean.getReceiveCouponId());
                                intent.putExtra("isAnd",bean.getIsAnd());
                                intent.putExtra("shopIds", bean.getShopId());
                                context.startActivity(intent);
                            } else {//其他店铺
                                String shopUrl = bean.getShopUrl();
                                if (!StringUitls.isEmpty(shopUrl)) {
                                    // The current session id is added to shopUrl as a jsessionId
                                    // parameter after "&", and the shop name is used as the page
                                    // title. An empty shopUrl opens nothing.
                                    WebViewActivity.start(context,shopUrl +  "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(), bean.getShopName());
                                }
                            }
                    }
                    }
                }
            });
        }


        /**
         * Builds the threshold text: limit "100" with price "10" gives "满100减10", while a null,
         * empty or "0" limit gives "无门槛减10".
         */
        public String formatFullCutText(String limit,String cutPrice){
            if(!StringUitls.isEmpty(limit)&&!limit.equals("0")){
                return  "满"+limit+"减"+cutPrice;
           }else{
                return  "无门槛减"+cutPrice;
           }
        }
    }

    /**
     * Records the tap under one event name with the coupon id and, when known, a type label. Types
     * 2, 3 and 4 each get their own label, and type 1 is labelled by sponsor 1 or 2. Any other
     * combination logs only the id.
     */
    private void statistics(int couponType, int sponsor,String couponId) {
        //统计
        Map<String, String> map = new HashMap<>();
        map.put("优惠券ID",couponId);

        switch (couponType) {
            case 2:
                map.put("优惠券类型", "商品");
                break;
            case 3:
                map.put("优惠券类型", "品牌");
                break;
            case 4:
                map.put("优惠券类型", "品类");
                break;
            default:
                break;
        }
        if (couponType == 1 && sponsor == 1) {
            map.put("优惠券类型", "全平台通用");
        } else if (couponType == 1 && sponsor == 2) {
            map.put("优惠券类型", "全店通用");
        }
        StatisticsUtils.track("进入-点击-优惠券列表-去使用按钮", map);
    }

}
