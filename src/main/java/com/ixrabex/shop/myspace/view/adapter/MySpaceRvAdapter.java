/*
 * Feeds a RecyclerView with one header row followed by one row per entry of a MySpaceDetailBean.
 * setMySpaceDetailBean puts a blank Dto at index 0 of beans before the real entries, so the header
 * occupies position 0 and every later position indexes straight into beans. The header total and
 * user count live in fields that are read only when the header is bound. Each later row shows a
 * nickname, a count with a suffix, a formatted time and a circular avatar loaded through
 * GlideUtils.
 */
package com.ixrabex.shop.myspace.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.glide.GlideUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.MySpaceDetailBean;
import com.ixrabex.shop.myspace.view.holder.MySpaceHeaderHolder;
import com.ixrabex.shop.myspace.view.holder.MySpaceItemHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MySpaceRvAdapter extends RecyclerView.Adapter {
    /**
     * The two view types are told apart only by position in getItemViewType and are switched on in
     * onCreateViewHolder, so any new type needs a case in both.
     */
    public static final int ITEM_HEADER = -1;
    public static final int ITEM_NORMAL = 1;

    /**
     * After setMySpaceDetailBean, index 0 is the blank header entry, so getItemCount counts the
     * header as a row.
     */
    private List<MySpaceDetailBean.Dto> beans = new ArrayList<>();

    /**
     * Shown in the header after a currency sign; an empty value is replaced by "0" at bind time.
     */
    private String recommendParticipation;
    /**
     * Stays 0 until a non-empty userNum is parsed, and the header writes its count text only when
     * this is above 0.
     */
    private int userNum;
    private Context context;
    /**
     * One formatter is reused for every row, giving year-month-day hour:minute:second in the
     * device's default locale.
     */
    SimpleDateFormat simpleDateFormat;

    public MySpaceRvAdapter(Context context) {
        this.context = context;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public void setMySpaceDetailBean(MySpaceDetailBean mySpaceDetailBean) {
        // Placeholder entry for the header row
        beans.add(new MySpaceDetailBean.Dto());
        if (mySpaceDetailBean == null) {
            return;
        }
        recommendParticipation = mySpaceDetailBean.sumMoney;
        // Empty text leaves userNum at its previous value; otherwise the text must be a decimal
        // integer for Integer.parseInt.
        if (!TextUtils.isEmpty(mySpaceDetailBean.userNum)) {
            userNum = Integer.parseInt(mySpaceDetailBean.userNum);
        }

        List<MySpaceDetailBean.Dto> beanDetails = mySpaceDetailBean.listDto;
        if (!Utils.isListEmpty(beanDetails)) {
            beans.addAll(beanDetails);
        }
        // Called once, after the header fields and the rows are set, so the whole list redraws
        // with both.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever beans holds there.
        if (position == 0) {
            return ITEM_HEADER;
        }
        return ITEM_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_HEADER:
                holder = new MySpaceHeaderHolder(View.inflate(context, R.layout.header_my_space, null));
                break;
            case ITEM_NORMAL:
                holder = new MySpaceItemHolder(View.inflate(context, R.layout.item_myspace_detail, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MySpaceHeaderHolder) {
            MySpaceHeaderHolder headerHolder = (MySpaceHeaderHolder) holder;
            // The "0" is written back to the field, so later binds see it too.
            if (TextUtils.isEmpty(recommendParticipation)) {
                recommendParticipation = "0";
            }
            headerHolder.rcmdParticipation.setText("￥" + recommendParticipation);
            if (userNum > 0) {
                headerHolder.userNumTv.setText("生意圈(" + userNum + ")");
            }
        } else if (holder instanceof MySpaceItemHolder) {
            MySpaceItemHolder itemHolder = (MySpaceItemHolder) holder;
            // No offset is needed: the placeholder at index 0 already lines position 1 up with the
            // first real entry.
            MySpaceDetailBean.Dto dto = beans.get(position);
            if (dto != null) {
                itemHolder.detailName.setText(dto.nickName);
                itemHolder.detailAmount.setText(dto.devoteNum + "次");
                // Cleared first so that a recycled holder does not keep an earlier row's date when
                // addTime is empty or fails to parse.
                itemHolder.detailDate.setText("");
                if (!TextUtils.isEmpty(dto.addTime)) {
                    try {
                        // addTime is read as epoch milliseconds in text form, and any parse
                        // failure leaves the date blank.
                        itemHolder.detailDate.setText(simpleDateFormat.format(new Date(Long.parseLong(dto.addTime))));
                    } catch (Exception e) {
                        //NO-OP
                    }
                }

                if (!TextUtils.isEmpty(dto.memberAvatar)) {
                    GlideUtils.loadCircleImageByV4(context, itemHolder.userAvatar, dto.memberAvatar);
                } else {
                    // Clearing the drawable stops a recycled holder from showing another user's
                    // avatar.
                    itemHolder.userAvatar.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
