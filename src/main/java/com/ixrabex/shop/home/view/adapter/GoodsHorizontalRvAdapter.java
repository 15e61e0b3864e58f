/*
 * Shows one home-page special section as a horizontally scrolling row and picks the tile layout
 * from the section's item type: 6 for goods, 7 and 8 for store tiles, 9 and 11 for subject
 * banners, and 10 for a look-more tile that takes over position 4. getItemViewType drives both
 * onCreateViewHolder and onBindViewHolder, so a new type has to be handled in all three. Goods
 * tiles then pass through price, which calls noCommissionPrice or hasCommissionPrice and, for
 * level "5", setPvBvShow to fill the price, commission and PV/BV views. A tile click does one of
 * three things: it records a statistics event and opens product details, it opens a shop list, or
 * it opens a web page with the session id appended.
 */
package com.ixrabex.shop.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.TransparentViewHolder;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 首页专题，RecyclerView的横向滑动效果 Adapter
 */
public class GoodsHorizontalRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GoodsHorizontalRvAdapte";
    private final Context context;
    private final String jumpUrl;
    /**
     * View type for every position except maxShowCount; the bind and click code also reads it to
     * tell 7 from 8 and 11 from 9.
     */
    private int itemType;
    /**
     * Starts as an empty list so getItemCount and onBindViewHolder still have a list to read when
     * the constructor gets no items.
     */
    private List<HomeListBean.SpecialListBean.SpecialContentListBean> goodsList = new CopyOnWriteArrayList<>();
    /**
     * Index of the tile replaced by the look-more view. With five or more items, position 4 is
     * shown as type 10 and its bean only supplies the web page title. With four or fewer items, no
     * look-more tile appears.
     */
    private int maxShowCount = 4;
    /**
     * Chooses the statistics event name for goods clicks: the plain home event when true,
     * otherwise an event name that embeds channelName.
     */
    boolean isRecommendPage;
    private final String channelName;

    public GoodsHorizontalRvAdapter(Context context, List<HomeListBean.SpecialListBean.SpecialContentListBean> list, int itemType, String jumpUrl, boolean isRecommendPage, String channelName) {
        // The caller's list object itself is kept, so changes the caller makes to it are seen
        // here. A list that Utils.isListEmpty reports as empty leaves the default in place.
        if (!Utils.isListEmpty(list)) {
            goodsList = list;
        }
        this.context = context;
        this.itemType = itemType;
        this.jumpUrl = jumpUrl;
        this.isRecommendPage = isRecommendPage;
        this.channelName = channelName;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with six items, positions 0-3 and 5 return itemType and position 4 returns 10.
        return position == maxShowCount ? 10 : itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 7 and 8 share one layout and 9 and 11 share another; what differs between them is
        // handled at bind and click time.
        switch (viewType) {
            case 6:
                viewHolder = new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_goods_item, parent, false));
                break;
            case 7:
            case 8:
                viewHolder = new StoreViewHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_special_store, parent, false));
                break;
            case 9:
            case 11:
                viewHolder = new SubjectViewHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_special_subject, parent, false));
                break;
            case 10:
                viewHolder = new LookMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_special_lookmore, parent, false));

                // The look-more tile is made square so it matches its neighbours:
                // brand_item_height for store rows and goods_item_width for every other row.
                if (itemType == 8 || itemType == 7) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    int brandHeight = (int) context.getResources().getDimension(R.dimen.brand_item_height);
                    layoutParams.height = brandHeight;
                    layoutParams.width = brandHeight;
                    viewHolder.itemView.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    int brandHeight = (int) context.getResources().getDimension(R.dimen.goods_item_width);
                    layoutParams.height = brandHeight;
                    layoutParams.width = brandHeight;
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
                break;
            default:
                // Unknown types get an empty placeholder holder, and onBindViewHolder has no case
                // for them, so nothing is bound.
                viewHolder = new TransparentViewHolder(context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Fetched for every type before the switch, including the look-more tile at position 4,
        // whose bean only supplies the page title.
        final HomeListBean.SpecialListBean.SpecialContentListBean bean = goodsList.get(position);

        // Re-derives the type so that the cast in each case matches the holder onCreateViewHolder
        // built for this position.
        switch (getItemViewType(position)) {
            case 6:
                final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                GlideUtils.loadImage(context, goodsViewHolder.goodsIcon, bean.getPicUrl());
                goodsViewHolder.goodsName.setText(bean.getSpecialName());

                goodsViewHolder.goodsDesc.setText(bean.getSpecialDesc());

                // Edge spacers appear only on the first and last tiles, which gives the row outer
                // padding. Both are set on every bind because holders are recycled across
                // positions.
                goodsViewHolder.leftSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                goodsViewHolder.rightSpace.setVisibility(position == goodsList.size() - 1 ? View.VISIBLE : View.GONE);

                // Sets the first price text: the activity price when present, else the product
                // price. price() below may overwrite it with the commission-adjusted amount.
                if (!TextUtils.isEmpty(bean.activityPriceString)) {
                    goodsViewHolder.goodsPrice.setText("￥" + bean.activityPriceString);
                } else {
                    goodsViewHolder.goodsPrice.setText("￥" + bean.getProductPrice());
                }

                price(goodsViewHolder, bean);

                // Both activity tags are hidden first so a recycled holder does not keep a tag
                // from its previous item; the loop then shows only the tags present.
                goodsViewHolder.straightDownView.setVisibility(View.GONE);
                goodsViewHolder.fullCutView.setVisibility(View.GONE);

                //多重活动
                if (bean.activityType != null && bean.activityType.size() != 0) {
                    // Type 1 shows the straight-down tag and type 2 the full-cut tag. Other values
                    // are ignored, and one item may show both tags.
                    for (Integer actype : bean.activityType) {
                        switch (actype) {
                            case 1:
                                goodsViewHolder.straightDownView.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                goodsViewHolder.fullCutView.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }

                // A new listener is set on every bind, so the click always uses the bean of the
                // position currently bound.
                goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, String> map = new HashMap();
                        map.put("商品名称", bean.getSpecialName());
                        map.put("商品id", bean.getBusinessId());
                        map.put("商品所属楼层", bean.getSpecialName());
                        map.put("spuID", bean.getProductLable());
                        // Uses the same rule as the tile text: the activity price when present,
                        // otherwise the product price.
                        String price = "";
                        if (TextUtils.isEmpty(bean.activityPriceString)) {
                            price = bean.getProductPrice();
                        } else {
                            price = bean.activityPriceString;
                        }

                        map.put("商品价格", price);
                        StatisticsUtils.track(isRecommendPage? "点击-首页-商品": "点击-首页-"+channelName+"-商品", map);

                        // Opens product details keyed by the business id and product label carried
                        // in the bean.
                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("productId", bean.getBusinessId());
                        intent.putExtra("productLable", bean.getProductLable());
                        context.startActivity(intent);
                    }
                });

                break;
            case 7:
            case 8:
                final StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
                // Only type 7 tiles are reshaped: the height becomes half of the width already in
                // the layout params, so width 200 gives height 100. The params object is changed
                // in place, without a call to setLayoutParams.
                if (itemType == 7) {
                    //品类
                    ViewGroup.LayoutParams layoutParams = storeViewHolder.itemView.getLayoutParams();
                    layoutParams.height = layoutParams.width / 2;
                }
                storeViewHolder.leftSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                storeViewHolder.rightSpace.setVisibility(position == goodsList.size() - 1 ? View.VISIBLE : View.GONE);

                storeViewHolder.name.setText(bean.getSpecialName());
                GlideUtils.loadImage(context, storeViewHolder.icon, bean.getPicUrl());
                // Type 8 tiles open the shop list with the bean's business id as brandId. Type 7
                // tiles open the bean's jump URL in a web view.
                if (itemType == 8) {
                    storeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ShopListActivity.class);
                            intent.putExtra("brandId", bean.getBusinessId());
                            intent.putExtra("BrandName", bean.getSpecialName());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    storeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The session id is appended with '&', so the jump URL needs an
                            // existing query string for it to be read as a parameter.
                            WebViewActivity.start(context, bean.getJumpUrl() + "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId(), bean.getSpecialName());
                        }
                    });
                }
                break;
            case 9:
            case 11:
                final SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;
                subjectViewHolder.leftSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                subjectViewHolder.rightSpace.setVisibility(position == goodsList.size() - 1 ? View.VISIBLE : View.GONE);
                GlideUtils.loadImage(context, subjectViewHolder.icon, bean.getPicUrl());
                subjectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = bean.getJumpUrl();
                        // Type 11 opens the jump URL unchanged; type 9 appends the session id the
                        // same way as the store tiles.
                        if (itemType != 11) {
                            url += "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId();
                        }
                        WebViewActivity.start(context, url, bean.getSpecialName());
                    }
                });
                break;
            case 10://查看更多
                final LookMoreViewHolder lookMoreViewHolder = (LookMoreViewHolder) holder;
                lookMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Look-more opens the section-wide jumpUrl given to the constructor, not
                        // the bean's own URL.
                        String url = jumpUrl;
                        WebViewActivity.start(context, url + "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId(), bean.getSpecialName());
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including the one shown as look-more, so the row never holds more
        // tiles than the list has entries.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Holds a subject banner's image and edge spacers; the spacer ids are the same ones the goods
     * layout uses.
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        View leftSpace, rightSpace;

        SubjectViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.home_fragment_special_subject_icon);

            leftSpace = itemView.findViewById(R.id.home_fragment_goods_item_left_space);
            rightSpace = itemView.findViewById(R.id.home_fragment_goods_item_right_space);
        }
    }

    /**
     * Holds a store tile's image, name and edge spacers, which are looked up once when the holder
     * is created.
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        View leftSpace, rightSpace;
        TextView name;

        StoreViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.home_fragment_special_store_icon);
            name = (TextView) v.findViewById(R.id.home_fragment_special_store_name);
            leftSpace = v.findViewById(R.id.home_fragment_goods_item_left_space);
            rightSpace = v.findViewById(R.id.home_fragment_goods_item_right_space);

        }
    }

    /**
     * Caches every view the goods tile binds, so price and its helpers can toggle the price,
     * commission and PV/BV views without looking them up again.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIcon;

        TextView goodsName,
                goodsPrice, goodsDesc;

        View leftSpace, rightSpace;

        public final TextView straightDownView;
        public final TextView fullCutView;
        public final TextView originalPriceView;
        public final TextView pvView;
        public final TextView bvView;
        public final TextView makeMoneyView;
        public final TextView salePriceView;
        private final View discountPriceView;
        /**
         * Container of the PV and BV views; setPvBvShow hides it when both values are zero.
         */
        public final View pbLayout;

        GoodsViewHolder(View v) {
            super(v);
            goodsIcon = (ImageView) v.findViewById(R.id.home_fragment_goods_item_icon);
            goodsName = (TextView) v.findViewById(R.id.home_fragment_goods_item_name);
            goodsPrice = (TextView) v.findViewById(R.id.home_fragment_goods_item_price);
            goodsDesc = (TextView) v.findViewById(R.id.home_fragment_goods_item_desc);
            leftSpace = v.findViewById(R.id.home_fragment_goods_item_left_space);
            rightSpace = v.findViewById(R.id.home_fragment_goods_item_right_space);

            straightDownView = (TextView) v.findViewById(R.id.home_fragment_goods_item_straight_down);
            fullCutView = (TextView) v.findViewById(R.id.home_fragment_goods_item_full_cut);
            originalPriceView = (TextView) v.findViewById(R.id.home_fragment_goods_item_original_price);
            pvView = (TextView) v.findViewById(R.id.tv_pv);
            bvView = (TextView) v.findViewById(R.id.tv_bv);
            makeMoneyView = (TextView) v.findViewById(R.id.tv_make_money);
            salePriceView = (TextView) v.findViewById(R.id.salePrice);
            discountPriceView = v.findViewById(R.id.iv_discount_price);
            pbLayout = v.findViewById(R.id.home_fragment_goods_item_pblayout);
        }
    }

    /**
     * Needs no view references, because its whole item view is the click target set in
     * onBindViewHolder.
     */
    private class LookMoreViewHolder extends RecyclerView.ViewHolder {
        public LookMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Chooses how the price is shown from the bean's levelName. When the bean is null or levelName
     * is empty, nothing changes, so the price views keep the state left by the layout or by the
     * previous bind.
     */
    private void price(final GoodsViewHolder haveMoreHolder, HomeListBean.SpecialListBean.SpecialContentListBean goodsBean) {
        if (null != goodsBean && !TextUtils.isEmpty(goodsBean.levelName)) {

            // Any value other than "5" is rewritten to "0" on the bean itself. The change persists
            // in the list this adapter holds, and the switch below sees only "0" or "5".
            if (!"5".equals(goodsBean.levelName)) {
                goodsBean.levelName = "0";
            }
            switch (goodsBean.levelName) {
                case "0":
                    noCommissionPrice(haveMoreHolder, goodsBean);
                    break;
                case "1":
                case "2":
                case "3":
                case "4":
                    //有赚钱
                    if (!TextUtils.isEmpty(goodsBean.pushBonusMoney) && Double.parseDouble(goodsBean.pushBonusMoney) > 0) {
                        hasCommissionPrice(haveMoreHolder, goodsBean);
                    } else {
                        noCommissionPrice(haveMoreHolder, goodsBean);
                    }
                    break;
                // Level 5 first hides the commission views, then setPvBvShow shows the PV/BV block
                // again when there is something to display.
                case "5":
                    //无赚钱
                    noCommissionPrice(haveMoreHolder, goodsBean);
                    setPvBvShow(haveMoreHolder, goodsBean);
                    break;
                default:
                    noCommissionPrice(haveMoreHolder, goodsBean);
                    break;
            }
        }
    }

    /**
     * Called only after noCommissionPrice has hidden the PV and BV views; the zero case relies on
     * that to keep them hidden.
     */
    private void setPvBvShow(final GoodsViewHolder haveMoreHolder, HomeListBean.SpecialListBean.SpecialContentListBean goodsBean) {
        switch (goodsBean.levelName) {
            case "0": {
                haveMoreHolder.pvView.setVisibility(View.GONE);
                haveMoreHolder.bvView.setVisibility(View.GONE);
            }
            break;
            case "1":
            case "2":
            case "3":
            case "4": {
                haveMoreHolder.pbLayout.setVisibility(View.GONE);
                haveMoreHolder.pvView.setVisibility(View.GONE);
                haveMoreHolder.bvView.setVisibility(View.GONE);
            }
            break;
            case "5": {
                // If both values are zero, for example pv "0" and bv "0.0", the whole block is
                // hidden. A non-numeric value makes parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(goodsBean.pv) && !TextUtils.isEmpty(goodsBean.bv)) {
                    double pv = Double.parseDouble(goodsBean.pv);
                    double bv = Double.parseDouble(goodsBean.bv);
                    if (pv == 0 && bv == 0) {
                        haveMoreHolder.pbLayout.setVisibility(View.GONE);
                        break;
                    }
                }
                // Otherwise the block is shown and a missing value reads as "0"; for example, pv
                // "12" with an empty bv displays 12 and 0.
                haveMoreHolder.pbLayout.setVisibility(View.VISIBLE);
                haveMoreHolder.pvView.setVisibility(View.VISIBLE);
                haveMoreHolder.bvView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(goodsBean.pv))
                    haveMoreHolder.pvView.setText(goodsBean.pv);
                else
                    haveMoreHolder.pvView.setText("0");


                if (!TextUtils.isEmpty(goodsBean.bv))
                    haveMoreHolder.bvView.setText(goodsBean.bv);
                else
                    haveMoreHolder.bvView.setText("0");
            }
            break;
            default: {
                haveMoreHolder.pvView.setVisibility(View.GONE);
                haveMoreHolder.bvView.setVisibility(View.GONE);
            }
            break;
        }
    }


    /**
     * Shows the sale price, earnings and discount views and displays the price minus the
     * commission. For example, price "100" and bonus "15" give "￥85.0", because the double is
     * concatenated as is. Both strings must parse as numbers.
     */
    private void hasCommissionPrice(final GoodsViewHolder haveMoreHolder, HomeListBean.SpecialListBean.SpecialContentListBean goodsBean) {

        haveMoreHolder.salePriceView.setVisibility(View.VISIBLE);
        haveMoreHolder.makeMoneyView.setVisibility(View.VISIBLE);
        haveMoreHolder.discountPriceView.setVisibility(View.VISIBLE);

        haveMoreHolder.makeMoneyView.setText("赚:￥" + goodsBean.pushBonusMoney);
        if (!TextUtils.isEmpty(goodsBean.activityPriceString)) {
            haveMoreHolder.goodsPrice.setText("￥" + (Double.parseDouble(goodsBean.activityPriceString) - Double.parseDouble(goodsBean.pushBonusMoney)));
            // With an activity price, the sale price view gets the bare number; without one, it
            // gets the labelled product price.
            haveMoreHolder.salePriceView.setText(goodsBean.activityPriceString);
        } else {
            haveMoreHolder.goodsPrice.setText("￥" + (Double.parseDouble(goodsBean.getProductPrice()) - Double.parseDouble(goodsBean.pushBonusMoney)));
            haveMoreHolder.salePriceView.setText("销售价：￥" + goodsBean.getProductPrice());
        }
    }

    /**
     * Hides every commission and PV/BV view. goodsPrice is rewritten only when there is no
     * activity price; otherwise the activity price set in onBindViewHolder stays.
     */
    private void noCommissionPrice(final GoodsViewHolder haveMoreHolder, HomeListBean.SpecialListBean.SpecialContentListBean goodsBean) {
        haveMoreHolder.salePriceView.setVisibility(View.GONE);
        haveMoreHolder.makeMoneyView.setVisibility(View.GONE);
        haveMoreHolder.discountPriceView.setVisibility(View.GONE);
        haveMoreHolder.pvView.setVisibility(View.GONE);
        haveMoreHolder.bvView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(goodsBean.activityPriceString)) {
            haveMoreHolder.goodsPrice.setText("￥" + goodsBean.getProductPrice());
        }
    }
}
