/*
 * Shows a pending-rating list whose rows are either a header with two star bars and a submit
 * button, or goods rows that open the product rating page. Each star change compares both ratings
 * against 3 and rebuilds the reason checkboxes under the header: packing reasons, logistics
 * reasons, all six, or none. The checkbox lists are built once per adapter and reused, so the
 * boxes a user ticked are the ones getRatingSheetData later reads. Submitting calls the callback
 * set through getSubmitData with both ratings and the ticked reason texts joined by commas.
 */
package com.ixrabex.shop.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.views.StarBar;

import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.presenter.OrderRatingPresenter;
import com.ixrabex.shop.usercenter.model.bean.PendingEvaluationBean;
import com.ixrabex.shop.usercenter.view.activity.ProductRatingSheetActivity;
import com.ixrabex.shop.usercenter.view.holder.OrderRatingSheetHeaderHolder;
import com.ixrabex.shop.usercenter.view.holder.OrderRatingSheetHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderRatingSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PendingEvaluationBean.ResultBean> mList;
    private Context mContext;
    /**
     * Each list is filled lazily on first display and keeps the same CheckBox objects for the
     * adapter's lifetime; getRatingSheetData reads their checked state.
     */
    private List<CheckBox> commodityPackingList;
    private List<CheckBox> logisticsServiceList;
    /**
     * Holds six boxes: indices 0 and 1 are packing reasons, 2 to 5 logistics reasons.
     */
    private List<CheckBox> allReasonList;
    private String mFrom;
    /**
     * Stays null until getSubmitData is called; until then the submit button does nothing.
     */
    private SubmitCallback submitData;
    private OrderRatingPresenter mOrderRatingSheetPresenter;

    public OrderRatingSheetAdapter(List<PendingEvaluationBean.ResultBean> list, Context context, String from,
                                   OrderRatingPresenter orderRatingSheetPresenter) {
        this.mList = list;
        this.mContext = context;
        commodityPackingList = new ArrayList<>();
        logisticsServiceList = new ArrayList<>();
        allReasonList = new ArrayList<>();
        mFrom = from;
        mOrderRatingSheetPresenter = orderRatingSheetPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // The view type comes from getItemViewType, that is the bean's item type; 1 gets the
        // header layout and every other value a goods row.
        if (i == 1) {
            holder = new OrderRatingSheetHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header_order_ratingsheet,
                    viewGroup, false));
        } else {
            holder = new OrderRatingSheetHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods,
                    viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final PendingEvaluationBean.ResultBean bean = mList.get(i);
        if (viewHolder instanceof OrderRatingSheetHeaderHolder) {
            final OrderRatingSheetHeaderHolder headerHolder = (OrderRatingSheetHeaderHolder) viewHolder;
            // A list holding only the header has no goods, so the header's rating text is hidden.
            if (mList.size() == 1) {
                headerHolder.textRating.setVisibility(View.GONE);
            }
            // 1是已评价
            if (bean.getIsComment() == 1) {
                // An already rated order shows the success text and hides the rating area.
                headerHolder.textSuccess.setVisibility(View.VISIBLE);
                headerHolder.rlRating.setVisibility(View.GONE);
            }
            headerHolder.starCommodityPacking.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    // A zero mark is raised to 1 on the bar, but this call still uses 0 and so
                    // takes a "<= 3" branch below.
                    if (mark == 0) {
                        headerHolder.starCommodityPacking.setStarMark(1);
                    }
                    // The four branches cover every pair of this mark and the other bar's mark
                    // against 3; for example packing 2 with logistics 5 shows only packing
                    // reasons, while packing 4 with logistics 5 hides all reasons.
                    if (mark <= 3 && headerHolder.starLogisticsService.getStarMark() > 3) {
                        commodityPackingVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark <= 3 && headerHolder.starLogisticsService.getStarMark() <= 3) {
                        allReasonVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark > 3 && headerHolder.starLogisticsService.getStarMark() <= 3) {
                        logisticsServiceVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark > 3 && headerHolder.starLogisticsService.getStarMark() > 3) {
                        allReasonGone(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    }
                }
            });
            headerHolder.starLogisticsService.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                @Override
                public void onStarChange(float mark) {
                    if (mark == 0) {
                        headerHolder.starLogisticsService.setStarMark(1);
                    }
                    // Mirrors the packing listener with the roles swapped: a low logistics mark
                    // with a high packing mark shows the logistics reasons.
                    if (mark <= 3 && headerHolder.starCommodityPacking.getStarMark() > 3) {
                        logisticsServiceVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark <= 3 && headerHolder.starCommodityPacking.getStarMark() <= 3) {
                        allReasonVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark > 3 && headerHolder.starCommodityPacking.getStarMark() <= 3) {
                        commodityPackingVisible(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    } else if (mark > 3 && headerHolder.starCommodityPacking.getStarMark() > 3) {
                        allReasonGone(headerHolder.llFirstLine, headerHolder.llSecondLine);
                    }
                }
            });
            // Reads the bars and checkboxes only when tapped, so the submitted values match what
            // is on screen at that moment.
            headerHolder.textSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRatingSheetData(headerHolder);
                }
            });

        } else if (viewHolder instanceof OrderRatingSheetHolder) {
            OrderRatingSheetHolder holder = (OrderRatingSheetHolder) viewHolder;
            GlideUtils.loadImage(mContext, holder.imgProduct, bean.getGoodsImg());
            String activity_price = bean.getActivityPrice();
            String sale_price = bean.getPrice();
            if (StringUitls.isEmpty(activity_price)) {
                holder.tvOriginalPrice.setVisibility(View.GONE);
                holder.textGoodsdprice.setText("￥" + sale_price);
            } else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText("￥" + sale_price);
                holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG); //中划线
                holder.textGoodsdprice.setText("￥" + activity_price);
            }
            holder.textGoodsname.setText(bean.getProductName());
            holder.textGoodsdetials.setText(bean.getSku());
            holder.textGoodscount.setText("×" + bean.getProductNumber());
            // The button is made visible and given its listener on every bind because the goods
            // layout is shared and rows are recycled.
            holder.btnBottom.setVisibility(View.VISIBLE);
            holder.btnBottom.setText("评价晒单");
            holder.btnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductRatingSheetActivity.class);
                    // The bean goes under the same "pendinge_valuation" key that
                    // PendingEvaluationAdapter uses, so the rating page can read it from either
                    // list.
                    intent.putExtra("pendinge_valuation", bean);
                    intent.putExtra("from", mFrom);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come from the data itself; the header's bean must have item type 1 for
        // onCreateViewHolder to pick the header layout.
        return mList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Builds a box that takes an equal share of its line's width (width 0, weight 1), with dp
     * margins converted to pixels. The button drawable is removed and a background drawable used
     * instead, so the whole box acts as a toggle tile with centred text.
     */
    private CheckBox getCheckBox(float marginLeft, float marginRight, String string) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.setMargins(DisplayUtils.dip2px(mContext, marginLeft),
                0, DisplayUtils.dip2px(mContext, marginRight), 0);
        CheckBox checkBox = new CheckBox(mContext);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setText(string);
        checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.checkbox_text));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.text_size_12));
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setButtonDrawable(null);
        checkBox.setBackgroundResource(R.drawable.checkbox_rating_sheet);
        return checkBox;
    }

    /**
     * Shows both lines and lays out the six combined reasons three per line. removeAllViews comes
     * first because a view that still has a parent cannot be added again, and these boxes may have
     * been added by an earlier call. Every box is unticked, so switching categories drops earlier
     * choices.
     */
    private void allReasonVisible(LinearLayout llFirstLine, LinearLayout llSecondLine) {
        llFirstLine.setVisibility(View.VISIBLE);
        llFirstLine.removeAllViews();
        llSecondLine.setVisibility(View.VISIBLE);
        llSecondLine.removeAllViews();
        if (allReasonList.size() == 0) {
            allReasonList.add(getCheckBox(0, 10, "包装破损"));
            allReasonList.add(getCheckBox(0, 10, "包装污渍"));
            allReasonList.add(getCheckBox(0, 0, "不送货上门"));
            allReasonList.add(getCheckBox(0, 10, "未收货已签收"));
            allReasonList.add(getCheckBox(0, 10, "不让开箱验货"));
            allReasonList.add(getCheckBox(0, 0, "服务态度不好"));
        }
        for (int i = 0; i < allReasonList.size(); i++) {
            CheckBox tempCheckBox = allReasonList.get(i);
            tempCheckBox.setChecked(false);
            if (i < 3) {
                llFirstLine.addView(tempCheckBox);
            } else {
                llSecondLine.addView(tempCheckBox);
            }
        }
    }

    /**
     * Shows the two packing reasons on the first line only and hides the second line; the second
     * line's old children stay attached but are not shown.
     */
    private void commodityPackingVisible(LinearLayout llFirstLine, LinearLayout llSecondLine) {
        llFirstLine.setVisibility(View.VISIBLE);
        llFirstLine.removeAllViews();
        llSecondLine.setVisibility(View.GONE);
        if (commodityPackingList.size() == 0) {
            commodityPackingList.add(getCheckBox(0, 10, "包装破损"));
            commodityPackingList.add(getCheckBox(0, 10, "包装污渍"));
        }
        for (CheckBox tmpCheckBox : commodityPackingList) {
            tmpCheckBox.setChecked(false);
            llFirstLine.addView(tmpCheckBox);
        }
    }

    /**
     * Of the four logistics boxes, indices 0 to 2 go on the first line and index 3 alone on the
     * second.
     */
    private void logisticsServiceVisible(LinearLayout llFirstLine, LinearLayout llSecondLine) {
        llFirstLine.setVisibility(View.VISIBLE);
        llFirstLine.removeAllViews();
        llSecondLine.setVisibility(View.VISIBLE);
        llSecondLine.removeAllViews();
        if (logisticsServiceList.size() == 0) {
            logisticsServiceList.add(getCheckBox(0, 10, "不送货上门"));
            logisticsServiceList.add(getCheckBox(0, 10, "未收货已签收"));
            logisticsServiceList.add(getCheckBox(0, 0, "不让开箱验货"));
            logisticsServiceList.add(getCheckBox(0, 20, "服务态度不好"));
        }
        for (int i = 0; i < logisticsServiceList.size(); i++) {
            CheckBox tempCheckBox = logisticsServiceList.get(i);
            tempCheckBox.setChecked(false);
            if (i < 3) {
                llFirstLine.addView(tempCheckBox);
            } else {
                llSecondLine.addView(tempCheckBox);
            }
        }
    }

    /**
     * Only hides the lines; the boxes stay attached and keep their checked state until another
     * show method unticks them.
     */
    private void allReasonGone(LinearLayout llFirstLine, LinearLayout llSecondLine) {
        llFirstLine.setVisibility(View.GONE);
        llSecondLine.setVisibility(View.GONE);
    }

    /**
     * Which list is read follows the same split at 3 as the star listeners, but on the marks
     * truncated to int, so 4.5 becomes 4. With both marks above 3 no list is read and both reason
     * strings stay empty. Example: both marks 2 with boxes 1 and 4 ticked gives the text of box 1
     * as packing and the text of box 4 as logistics, each without a trailing comma.
     */
    private void getRatingSheetData(OrderRatingSheetHeaderHolder headerHolder) {
        if (submitData != null) {
            int commodityPacking = (int) headerHolder.starCommodityPacking.getStarMark();
            int logisticsService = (int) headerHolder.starLogisticsService.getStarMark();
            String tmpCommodityPacking = "";
            String tmpLogisticsService = "";
            if (commodityPacking <= 3 && logisticsService > 3) {
                for (CheckBox checkBox : commodityPackingList) {
                    if (checkBox.isChecked()) {
                        tmpCommodityPacking += checkBox.getText().toString() + ",";
                    }
                }
            } else if (commodityPacking > 3 && logisticsService <= 3) {
                for (CheckBox checkBox : logisticsServiceList) {
                    if (checkBox.isChecked()) {
                        tmpLogisticsService += checkBox.getText().toString() + ",";
                    }
                }

            } else if (commodityPacking <= 3 && logisticsService <= 3) {
                tmpCommodityPacking = "";
                tmpLogisticsService = "";
                // the first two reasons concern packing, the rest logistics
                for (int i = 0; i < allReasonList.size(); i++) {
                    if (!allReasonList.get(i).isChecked()) {
                        continue;
                    }
                    if (i < 2) {
                        tmpCommodityPacking += (allReasonList.get(i).getText().toString() + ",");
                    } else {
                        tmpLogisticsService += (allReasonList.get(i).getText().toString() + ",");
                    }
                }
            }
            // Each text gained a trailing comma per ticked box, so one character is cut when any
            // box was ticked; an empty string is left as it is.
            if (!StringUitls.isEmpty(tmpCommodityPacking)) {
                tmpCommodityPacking = tmpCommodityPacking.substring(0, tmpCommodityPacking.length() - 1);
            }
            if (!StringUitls.isEmpty(tmpLogisticsService)) {
                tmpLogisticsService = tmpLogisticsService.substring(0, tmpLogisticsService.length() - 1);
            }
            // Ratings are passed as decimal strings, so 5 becomes "5".
            submitData.submit("" + commodityPacking, "" + logisticsService, tmpCommodityPacking, tmpLogisticsService);
        }
    }

    /**
     * Despite its name this stores the callback; it must be called before submit taps have any
     * effect.
     */
    public void getSubmitData(SubmitCallback submitData) {
        this.submitData = submitData;
    }

    public interface SubmitCallback {
        void submit(String commodityPacking, String logisticsService, String commodityPackingIssue, String logisticsServiceIssue);
    }
}
