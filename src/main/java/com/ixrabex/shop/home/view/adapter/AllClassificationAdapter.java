/*
 * Backs the home page list with one ordered list of HomeBaseBean rows whose parent type picks the
 * layout: header, special floors with horizontal goods strips, recommended goods pairs, ads, a
 * recommend title, vertical goods cards and a footer. onCreateViewHolder maps each type to a
 * holder, and onBindViewHolder fills it from the bean at that position, wiring clicks to tracking
 * events, product details or a web page. The constructor listens on RxBus for favourite changes
 * until the activity is destroyed and patches the matching recommended product in place. The last
 * bound header holder is kept so timer and red envelope calls from outside reach it; before any
 * header bind those calls do nothing.
 */
package com.ixrabex.shop.home.view.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.TransparentViewHolder;

import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.model.bean.HomeBaseBean;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RecommendBean;
import com.ixrabex.shop.home.model.bean.StatHome;
import com.ixrabex.shop.home.view.ProductFavChangedListener;
import com.ixrabex.shop.home.view.viewholder.AllAdHolder;
import com.ixrabex.shop.home.view.viewholder.AllClassHeaderHolder;
import com.ixrabex.shop.home.view.viewholder.ItemVerticalHolder;
import com.ixrabex.shop.home.view.viewholder.RecommendGoodsHolder;
import com.ixrabex.shop.home.view.viewholder.SpecificHolder;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

/**
 * 首页商品列表适配器，包括推荐栏目，商品专题栏目和商品栏目
 */
public class AllClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AllClassificationAdapte";
    private final BaseActivity context;
    /**
     * Rows in display order; getData returns this same list, so edits made through it change the
     * adapter without any notify call.
     */
    private List<HomeBaseBean> beans = new ArrayList<>();
    private List<RecommendBean> recommendBeanList = new ArrayList<>();
    /**
     * Set only when a header row is bound; the forwarding methods below check it for null.
     */
    private AllClassHeaderHolder headerHolder;
    private ProductFavChangedListener callback;
    /**
     * Read when header, recommend and ad holders are created, and used to look up the floor event
     * when a floor banner is clicked.
     */
    private String channelName;

    /**
     * @param callback 收藏按钮点击之后需要刷新界面，所以需要将收藏参数变化传过去
     */
    public AllClassificationAdapter(BaseActivity context, ProductFavChangedListener callback) {
        // The RxBus subscription below is bound to the activity's DESTROY event, so it ends with
        // the activity.
        this.context = context;
        this.callback = callback;
        //监听商品收藏之后，对界面商品状态的刷新
        RxBus.getDefault()
                .toObservable(SelectableItem.class)
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<SelectableItem>() {
                    @Override
                    public void call(SelectableItem item) {
                        updateCollection(item);
                    }

                    // Takes item.title as the product id and item.count as the new favourite
                    // value, scans rows for the first RecommendBean whose left or right product
                    // matches, writes the count into that product as a string and rebinds that
                    // row. Example: title "p1", count 3, with p1 on the right of row 7, gives
                    // setCollection("3") on it and notifyItemChanged(7).
                    public void updateCollection(SelectableItem item) {
                        if (null == item) {
                            return;
                        }

                        String productId = item.title;

                        // index stays -1 and b stays null when no row matches, and the check after
                        // the loop then skips the update.
                        int index = -1;
                        RecommendBean b = null;
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i) instanceof RecommendBean) {
                                RecommendBean tempB = (RecommendBean) getData().get(i);
                                HomeListBean.ProductRecommendListBean leftBean = tempB.getLeftBean();
                                HomeListBean.ProductRecommendListBean rightBean = tempB.getRightBean();

                                if (leftBean != null && productId.equals(leftBean.getProductId())) {
                                    leftBean.setCollection(String.valueOf(item.count));
                                    b = tempB;
                                    index = i;
                                }
                                if (rightBean != null && productId.equals(rightBean.getProductId())) {
                                    rightBean.setCollection(String.valueOf(item.count));
                                    index = i;
                                    b = tempB;
                                }
                                // Both sides are checked before breaking, so a pair holding the
                                // product on both sides has both updated.
                                if (b != null) {
                                    break;//有值就跳出该循环
                                }
                            }
                        }
                        if (b != null) {
                            // The same object is put back, so the list content does not change;
                            // notifyItemChanged is what makes the holder redraw the new count.
                            getData().set(index, b);
                            notifyItemChanged(index);
                        }
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's parent type is the view type, so a bean with a type not handled in
        // onCreateViewHolder gets the transparent holder.
        return beans.get(position).getParentType();
    }

    public List<HomeBaseBean> getData() {
        return beans;
    }

    /**
     * 添加推荐商品数据
     */
    public void addRecommendData(List<RecommendBean> list) {
        // Appends without notifying, so the caller must notify the adapter for the new rows to
        // show.
        getData().addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any other type gets a TransparentViewHolder, which onBindViewHolder leaves alone because
        // it matches none of its instanceof checks.
        switch (viewType) {
            case 0://商品栏目
                holder = new SpecificHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_item_normal, parent, false));
                break;
            case -1://头部栏目
                holder = new AllClassHeaderHolder(LayoutInflater.from(context).inflate(R.layout.header_fragment_all_classifiction, parent, false), channelName, true);
                break;
            case 2://推荐栏目
                View view = LayoutInflater.from(context).inflate(R.layout.home_fragment_item_recommend, parent, false);
                holder = new RecommendGoodsHolder(view, channelName);
                break;
            case -2://上下滑动的底部
                // Footer and recommend title rows have fixed layouts and are never bound.
                holder = new FooterHolder2(LayoutInflater.from(context).inflate(R.layout.footer_classification, parent, false));
                break;
            case 4:
                holder = new AllAdHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_item_ad, parent, false), channelName);
                break;
            case 12://推荐标题
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_title_recommend, parent, false)) {
                };
                break;
            case 5://竖向布局的商品栏目
                holder = new ItemVerticalHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_item_normal_vertical, parent, false));
                break;
            default:
                holder = new TransparentViewHolder(context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts the bean to the class its holder expects, so a bean's parent type must
        // agree with its class or the cast throws ClassCastException.
        final HomeBaseBean bean = beans.get(position);
        if (holder instanceof SpecificHolder) {//商品栏目
            final SpecificHolder specificHolder = (SpecificHolder) holder;
            final HomeListBean.SpecialListBean specialBean = (HomeListBean.SpecialListBean) bean;
            List<HomeListBean.SpecialListBean.SpecialContentListBean> specialList = specialBean.getSpecialContentList();
            // Show types 1 and 2 display the floor banner; type 3 hides it and skips the image
            // load.
            specificHolder.bannerIv.setVisibility(isSpecialShowMain(specialBean) ? View.VISIBLE : View.GONE);
            if (specificHolder.bannerIv.getVisibility() == View.VISIBLE) {
                GlideUtils.loadImage(context, specificHolder.bannerIv, specialBean.getAdPictureUrl(), R.drawable.image_default_300_600);
            }
            specificHolder.bannerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatHome.HomeEventBean homeEventBean = StatHome.getInstance().getSpecialEventBean(AllClassificationAdapter.this.channelName);
                    if (homeEventBean != null) {
                        homeEventBean.sendEvent(AllClassificationAdapter.this.context, "topic");
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("楼层名称", specialBean.getSpecialName());
                    StatisticsUtils.track("点击-首页-楼层", map);
                    openEventPage(specialBean);
                }
            });
            // Works on a copy so the trimming and the added entry below leave the bean's own
            // content list untouched.
            List<HomeListBean.SpecialListBean.SpecialContentListBean> destContentList = new CopyOnWriteArrayList<>(specialList);
            specificHolder.goodsRv.setVisibility(isOnlyShowMain(specialBean) ? View.GONE : View.VISIBLE);
            // Floors with more than four items show the first four plus a look more entry: six
            // items become five cells, while four or fewer are shown as they are.
            if (destContentList.size() > 4) {
                destContentList = destContentList.subList(0, 4);
                destContentList.add(HomeListBean.SpecialListBean.SpecialContentListBean.lookMore(specialBean.getItemChildType(), specialBean.getSpecialName()));
            }
            // Built on each bind but attached only when the strip is visible, which is the case
            // for every show type except 2.
            GoodsHorizontalRvAdapter goodsHorizontalRvAdapter = new GoodsHorizontalRvAdapter(context, destContentList, specialBean.getItemChildType(), specialBean.
                    getJumpUrl(), true, "推荐");
            if (specificHolder.goodsRv.getVisibility() == View.VISIBLE) {
                specificHolder.goodsRv.setAdapter(goodsHorizontalRvAdapter);
            }

            // The gap below a floor is hidden when the next row is another floor (type 0) or the
            // footer (-2), and shown before any other row and after the last row.
            if (position + 1 < beans.size()) {
                HomeBaseBean baseBean = beans.get(position + 1);
                if (baseBean.getParentType() == 0 || baseBean.getParentType() == -2) {
                    specificHolder.divider.setVisibility(View.GONE);
                } else {
                    specificHolder.divider.setVisibility(View.VISIBLE);//商品间距
                }
            } else {
                specificHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AllClassHeaderHolder) {//轮播头部
            // Kept so hideTimer, notifyTimeChanged and the red envelope methods can forward to the
            // header on screen.
            headerHolder = (AllClassHeaderHolder) holder;
            headerHolder.refreshUI(bean);
        } else if (holder instanceof RecommendGoodsHolder) {//推荐商品栏目
            RecommendGoodsHolder recommendHolder = (RecommendGoodsHolder) holder;
            recommendHolder.setViews((RecommendBean) getData().get(position));
            // Assigned on every bind, so whichever holder shows this row uses the adapter's
            // favourite callback.
            recommendHolder.recommendProductCallback = callback;
            if (isNextFooter(position)) {//下一个栏目是否是加载条
                recommendHolder.hideHorizontalDivider();
            } else {
                recommendHolder.showHorizontalDivider();
            }
        } else if (holder instanceof AllAdHolder) {
            final List items = bean.getData();
            AllAdHolder allAdHolder = (AllAdHolder) holder;
            allAdHolder.refreshUI(items);
            // Ads get a bottom divider unless the footer follows or they are the last row.
            if (!isNextFooter(position)) {
                allAdHolder.showBottomDivider();
            } else {
                allAdHolder.hideBottomDivider();
            }
        } else if (holder instanceof ItemVerticalHolder) {//竖向商品栏目
            final HomeListBean.SpecialListBean.SpecialContentListBean contentBean = (HomeListBean.SpecialListBean.SpecialContentListBean) bean;
            final ItemVerticalHolder itemVerticalHolder = (ItemVerticalHolder) holder;
            // The banner shows only when the content has a banner URL.
            itemVerticalHolder.banner.setVisibility(TextUtils.isEmpty(contentBean.getBannerUrl()) ? View.GONE : View.VISIBLE);
            if (itemVerticalHolder.banner.getVisibility() == View.VISIBLE) {
                GlideUtils.loadImage(context, itemVerticalHolder.banner, contentBean.getBannerUrl(), R.drawable.image_default_300_600);
            }
            GlideUtils.loadImage(context, itemVerticalHolder.icon, contentBean.getPicUrl());
            itemVerticalHolder.name.setText(contentBean.getSpecialName());
            itemVerticalHolder.desc.setText(contentBean.getSpecialDesc());

            // The price set here stays only when levelName is empty; otherwise price() sets it
            // again just below.
            if (!TextUtils.isEmpty(contentBean.activityPriceString))
                itemVerticalHolder.price.setText("￥" + contentBean.activityPriceString);
            else
                itemVerticalHolder.price.setText("￥" + contentBean.getProductPrice());
            price(itemVerticalHolder, contentBean);

            // Both badges are reset first because holders are reused across rows; code 1 then
            // shows the straight down badge, code 2 the full cut badge, and other codes show
            // neither.
            itemVerticalHolder.straightDown.setVisibility(View.GONE);
            itemVerticalHolder.fullCut.setVisibility(View.GONE);
            if (contentBean.activityType != null && contentBean.activityType.size() != 0) {
                for (Integer i : contentBean.activityType) {
                    switch (i) {
                        case 1:
                            itemVerticalHolder.straightDown.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            itemVerticalHolder.fullCut.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            itemVerticalHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("商品名称", contentBean.getSpecialName());
                    map.put("商品id", contentBean.getBusinessId());
                    map.put("商品所属楼层", contentBean.getSpecialName());
                    map.put("spuID", contentBean.getProductLable());
                    // Tracks the activity price when one is present, otherwise the product price.
                    map.put("商品价格", TextUtils.isEmpty(contentBean.activityPriceString) ? contentBean.getProductPrice() : contentBean.activityPriceString);
                    StatisticsUtils.track("点击-首页-商品", map);

                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra("productId", contentBean.getBusinessId());
                    intent.putExtra("productLable", contentBean.getProductLable());
                    context.startActivity(intent);
                }
            });
            itemVerticalHolder.banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    //商品栏目的名称
                    map.put("楼层名称", contentBean.getSpecialName());
                    StatisticsUtils.track("点击-首页-楼层", map);
                    // Opens the banner's jump URL with the session id joined by '&', titled with
                    // the content's bannerTitle.
                    WebViewActivity.start(context, ((HomeListBean.SpecialListBean.SpecialContentListBean) bean).getJumpUrl() +
                            "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId(), ((HomeListBean.SpecialListBean.SpecialContentListBean) bean).bannerTitle);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {

        // The row id is the bean's hashCode widened to long, so it follows however each bean class
        // computes its hash.
        return beans.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Does nothing until a header row has been bound.
     */
    public void hideTimer() {
        if (headerHolder != null) {
            headerHolder.hideTimer();
        }
    }

    public List<RecommendBean> getRecommendBeanList() {
        return recommendBeanList;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isSpecialShowMain(HomeListBean.SpecialListBean specialListBean) {
        int specialShowType = specialListBean.getSpecialShowType();//专题显示类型：1主辅，2单主，3单辅
        return specialShowType == 1 || specialShowType == 2;
    }

    /**
     * Only type 2 shows the banner alone, which is why it hides the goods strip.
     */
    public boolean isOnlyShowMain(HomeListBean.SpecialListBean specialListBean) {
        int specialShowType = specialListBean.getSpecialShowType();//专题显示类型：1主辅，2单主，3单辅
        return specialShowType == 2;
    }

    private void openEventPage(HomeListBean.SpecialListBean bean) {
        // The session id is read through the application context and joined with '&', so it is
        // added to the query string the jump URL already carries.
        PublicDataUtils pu = PublicDataUtils.getInstance(AppContext.getContext());

        String url = bean.getJumpUrl() + "&jsessionId=" + pu.getJsessionId();

        WebViewActivity.start(context, url, bean.getSpecialName());
    }

    class FooterHolder2 extends RecyclerView.ViewHolder {

        public FooterHolder2(View itemView) {
            super(itemView);
        }
    }

    /**
     * Forwards hours, minutes and seconds to the bound header; calls made before any header bind
     * are dropped.
     */
    public void notifyTimeChanged(String h, String m, String s) {
        if (headerHolder != null) {
            headerHolder.changeTimeUI(h, m, s);
        }
    }

    public void setRedEnvelopeAmount(String amount) {
        if (headerHolder != null) {
            headerHolder.setRedEnvelopeAmount(amount);
        }
    }

    public void showRedEnvelope(String r) {
        if (headerHolder != null) {
            headerHolder.showRedEnvelope(r);
        }
    }

    /**
     * True when the next row is the footer (-2) or when this is the last row, so the last row is
     * treated like a row sitting above the footer.
     */
    private boolean isNextFooter(int position) {
        if (position + 1 < beans.size()) {//下一个栏目是否是加载条
            return beans.get(position + 1).getParentType() == -2;
        } else {
            return true;
        }
    }

    /**
     * An empty levelName leaves the price set by the caller as it is. Any other level except "5"
     * is rewritten to "0" on the bean itself, and that value stays on the bean for later binds.
     */
    private void price(ItemVerticalHolder holder, HomeListBean.SpecialListBean.SpecialContentListBean bean) {

        if (TextUtils.isEmpty(bean.levelName)) {
            return;
        }

        if (!"5".equals(bean.levelName)) {
            bean.levelName = "0";
        }

        switch (bean.levelName) {
            case "0":
                noCommissionPrice(holder, bean);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                // The commission price is used only when pushBonusMoney is present and parses to a
                // number above zero.
                if (!TextUtils.isEmpty(bean.pushBonusMoney) && Double.parseDouble(bean.pushBonusMoney) > 0) {
                    hasCommissionPrice(holder, bean);
                } else {
                    noCommissionPrice(holder, bean);
                }
                break;
            // Level 5 shows the plain price, then the PV and BV figures.
            case "5":
                noCommissionPrice(holder, bean);
                setPvBvShow(holder, bean);
                break;
            default:
                noCommissionPrice(holder, bean);
                break;
        }
    }

    /**
     * For level 5 the PV/BV block is hidden when both values are present and parse to zero;
     * otherwise both are shown, with an empty value shown as "0". Example: pv "12" and bv "" show
     * 12 and 0, while pv "0" and bv "0" hide the block.
     */
    private void setPvBvShow(ItemVerticalHolder holder, HomeListBean.SpecialListBean.SpecialContentListBean bean) {
        switch (bean.levelName) {
            case "0":
                holder.pvbvLayout.setVisibility(View.GONE);
                holder.pvTv.setVisibility(View.GONE);
                holder.bvTv.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                holder.pvbvLayout.setVisibility(View.GONE);
                holder.pvTv.setVisibility(View.GONE);
                holder.bvTv.setVisibility(View.GONE);
                break;
            case "5":
                if (!TextUtils.isEmpty(bean.pv) && !TextUtils.isEmpty(bean.bv)) {
                    double pv = Double.parseDouble(bean.pv);
                    double bv = Double.parseDouble(bean.bv);
                    if (pv == 0 && bv == 0) {
                        holder.pvbvLayout.setVisibility(View.GONE);
                        break;
                    }
                }
                holder.pvbvLayout.setVisibility(View.VISIBLE);
                holder.pvTv.setVisibility(View.VISIBLE);
                holder.bvTv.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.pv))
                    holder.pvTv.setText(bean.pv);
                else
                    holder.pvTv.setText("0");
                if (!TextUtils.isEmpty(bean.bv))
                    holder.bvTv.setText(bean.bv);
                else
                    holder.bvTv.setText("0");
                break;
            default:
                holder.pvTv.setVisibility(View.GONE);
                holder.bvTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the commission and PV/BV views so a reused card keeps none from an earlier row, then
     * shows the activity price when present, else the product price.
     */
    private void noCommissionPrice(ItemVerticalHolder holder, HomeListBean.SpecialListBean.SpecialContentListBean bean) {
        holder.tv_sale_price.setVisibility(View.GONE);
        holder.tv_make_money.setVisibility(View.GONE);
        holder.iv_discount_price.setVisibility(View.GONE);
        holder.bvTv.setVisibility(View.GONE);
        holder.pvTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.activityPriceString))
            holder.price.setText("￥" + bean.activityPriceString);
        else
            holder.price.setText("￥" + bean.getProductPrice());
    }

    /**
     * Shows the earnings line and the sale price and displays the base price minus pushBonusMoney
     * as the main price. Example: activity price "100" and bonus "10" give "￥90.0" as the price,
     * "赚:￥10" and "销售价：￥100".
     */
    private void hasCommissionPrice(ItemVerticalHolder holder, HomeListBean.SpecialListBean.SpecialContentListBean bean) {
        holder.tv_sale_price.setVisibility(View.VISIBLE);
        holder.tv_make_money.setVisibility(View.VISIBLE);
        holder.iv_discount_price.setVisibility(View.VISIBLE);
        holder.tv_make_money.setText("赚:￥" + bean.pushBonusMoney);
        if (!TextUtils.isEmpty(bean.activityPriceString)) {
            holder.price.setText("￥" + (Double.parseDouble(bean.activityPriceString) - Double.parseDouble(bean.pushBonusMoney)));
            holder.tv_sale_price.setText("销售价：￥" + bean.activityPriceString);
        } else {
            holder.price.setText("￥" + (Double.parseDouble(bean.getProductPrice()) - Double.parseDouble(bean.pushBonusMoney)));
            holder.tv_sale_price.setText("销售价：￥" + bean.getProductPrice());
        }
    }

}
