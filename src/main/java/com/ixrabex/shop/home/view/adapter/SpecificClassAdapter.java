/*
 * Drives a RecyclerView of mixed home-page rows kept in one list of HomeBaseBean, where each
 * bean's parent type doubles as the view type and picks the holder built in onCreateViewHolder.
 * onBindViewHolder then fills each holder by its class. Special floors get a banner, a horizontal
 * goods list capped at four plus a see-more cell, and a divider chosen from the next row's type.
 * Recommend rows get the shared favourite callback and a divider that depends on whether a footer
 * follows. The constructor listens on RxBus for SelectableItem events until the activity is
 * destroyed and writes new collection counts into matching recommend products.
 */
package com.ixrabex.shop.home.view.adapter;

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
import com.ixrabex.shop.home.view.viewholder.AllClassHeaderHolder;
import com.ixrabex.shop.home.view.viewholder.RecommendGoodsHolder;
import com.ixrabex.shop.home.view.viewholder.SpecificAdHolder;
import com.ixrabex.shop.home.view.viewholder.SpecificHolder;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.webview.WebViewActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

public class SpecificClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every displayed row in order; getItemViewType, getItemCount and all binding read this list,
     * and setData swaps it by reference, so callers must notify the adapter after changing it.
     */
    private List<HomeBaseBean> beans = new ArrayList<>();

    /**
     * Only returned by getRecommendBeanList; nothing in this adapter fills it.
     */
    private List<RecommendBean> recommendBeanList = new ArrayList<>();
    private final BaseActivity context;

    /**
     * Handed to each RecommendGoodsHolder on bind so favourite changes reach the owner of this
     * adapter.
     */
    private ProductFavChangedListener callback;

    /**
     * Appends to the displayed list returned by getData, not to recommendBeanList, and sends no
     * notify call, so the caller must notify afterwards.
     */
    public void addRecommendData(List<RecommendBean> beans) {
        getData().addAll(beans);
    }

    public List<RecommendBean> getRecommendBeanList() {
        return recommendBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // The parent type must match one of the cases in onCreateViewHolder, or the row gets a
        // TransparentViewHolder.
        return beans.get(position).getParentType();
    }


    public void setData(List<HomeBaseBean> beans) {
        this.beans = beans;
    }

    public List<HomeBaseBean> getData() {
        return beans;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types without a case fall to TransparentViewHolder, which onBindViewHolder leaves
        // untouched since none of its instanceof branches match it.
        switch (viewType) {
            case -1:
                viewHolder = new AllClassHeaderHolder(LayoutInflater.from(context).inflate(R.layout.header_fragment_specific_classifiction, parent, false), channelName, false);
                break;
            case 2:
                View inflaterView = LayoutInflater.from(context).inflate(R.layout.home_fragment_item_recommend, parent, false);
                viewHolder = new RecommendGoodsHolder(inflaterView, channelName);
                break;
            case 12:
                // The title row is a fixed layout that onBindViewHolder never binds, so an empty
                // anonymous holder is enough.
                viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_title_recommend, parent, false)) {
                };
                break;
            case 4:
                // channelName is read here, so setChannelName must run before holders are created.
                viewHolder = new SpecificAdHolder(LayoutInflater.from(context).inflate(R.layout.home_specific_item_ad, parent, false), channelName);    
                break;
            case -2:
                viewHolder = new FooterHolder2(LayoutInflater.from(context).inflate(R.layout.footer_classification, parent, false));
                break;
            case 0:
                viewHolder = new SpecificHolder(LayoutInflater.from(context).inflate(R.layout.home_fragment_item_normal, parent, false));
                break;
            default:
                viewHolder = new TransparentViewHolder(context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts this bean to the class that goes with its holder, relying on the
        // parent type and bean class agreeing.
        final HomeBaseBean homeBaseBean = beans.get(position);
        if (holder instanceof SpecificHolder) {
            SpecificHolder specificHolder = (SpecificHolder) holder;
            final HomeListBean.SpecialListBean specialBean = (HomeListBean.SpecialListBean) homeBaseBean;
            List<HomeListBean.SpecialListBean.SpecialContentListBean> multiPickBeans = specialBean.getSpecialContentList();
            //判断楼层是否展示主图
            boolean isShowMainShow = isSpecialShowMain(specialBean);
            // Show types 1 and 2 show the banner; the image is loaded only when it is visible.
            specificHolder.bannerIv.setVisibility(isShowMainShow ? View.VISIBLE : View.GONE);
            //主图
            if (specificHolder.bannerIv.getVisibility() == View.VISIBLE) {
                GlideUtils.loadImage(context, specificHolder.bannerIv, specialBean.getAdPictureUrl());
            }
            //大图跳转H5
            specificHolder.bannerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上传大图统计信息
                    StatHome.HomeEventBean specialEventBean = StatHome.getInstance().getSpecialEventBean(channelName);
                    if (specialEventBean != null) {
                        specialEventBean.sendEvent(context, "topic");
                    }
                    // The statistics map holds the floor name under a fixed key, and the event
                    // name wraps channelName in fixed text.
                    HashMap map = new HashMap<>();
                    map.put("\u697c\u5c42\u540d\u79f0", specialBean.getSpecialName());
                    String evenStatName = "\u70b9\u51fb-\u9996\u9875-" + channelName + "-\u697c\u5c42";
                    StatisticsUtils.track(evenStatName, map);

                    String url = specialBean.getJumpUrl();

                    // Types 5 and 0 open the URL as is; other types get the session id appended
                    // after an ampersand, which relies on the URL already carrying a query part.
                    if (5 != specialBean.getSpecialType() && 0 != specialBean.getSpecialType()) {    //带jsessionId参数的URL
                        url += "&jsessionId=" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId();
                    }
                    WebViewActivity.start(context, url, specialBean.getSpecialName());
                }
            });
            // Copies the floor's products so trimming and the see-more entry never touch the
            // bean's own list.
            List<HomeListBean.SpecialListBean.SpecialContentListBean> items = new CopyOnWriteArrayList<>(multiPickBeans);
            //判断楼层是否展示商品列表
            boolean isShowSpecialItem = isOnlyShowMain(specialBean);
            // Show type 2 hides the goods list, so with the banner rule type 1 shows banner and
            // goods, type 2 banner only, and any other type goods only.
            specificHolder.goodsRv.setVisibility(isShowSpecialItem ? View.GONE : View.VISIBLE);
            // Example: seven products keep the first four and gain one see-more entry, so five
            // cells show.
            if (items.size() > 4) {
                items = items.subList(0, 4);
                //跳转到更多
                HomeListBean.SpecialListBean.SpecialContentListBean lookMore = HomeListBean.SpecialListBean.SpecialContentListBean.lookMore(specialBean.getItemChildType(), specialBean.getSpecialName());

                items.add(lookMore);
            }
            // A new horizontal adapter is built on every bind, and only when the goods list is
            // shown.
            if (specificHolder.goodsRv.getVisibility() == View.VISIBLE) {
                specificHolder.goodsRv.setAdapter(
                        new GoodsHorizontalRvAdapter(
                                context,
                                items,
                                specialBean.getItemChildType(),
                                specialBean.getJumpUrl(),
                                false,
                                channelName));

            }
            //下一个item是普通楼层时隐藏分隔线，否则显示
            if (position + 1 < beans.size()) {
                HomeBaseBean next = beans.get(position + 1);
                // Two normal floors in a row share no divider; any other next type keeps it.
                if (next.getParentType() == 0) {
                    specificHolder.divider.setVisibility(View.GONE);
                } else {
                    specificHolder.divider.setVisibility(View.VISIBLE);
                }
            } else {
                // The last row always shows its divider.
                specificHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AllClassHeaderHolder) {
            ((AllClassHeaderHolder) holder).refreshUI(homeBaseBean);
        } else if (holder instanceof RecommendGoodsHolder) {

            RecommendGoodsHolder recommendGoodsHolder = (RecommendGoodsHolder) holder;
            // getData is the same list as beans, so this is the bean fetched above.
            RecommendBean recommendBean = (RecommendBean) getData().get(position);
            recommendGoodsHolder.setViews(recommendBean);
            recommendGoodsHolder.recommendProductCallback = callback;
            // The divider is hidden before a footer and at the end of the list, as decided by
            // isNextFooter.
            if (isNextFooter(position)) {
                recommendGoodsHolder.hideHorizontalDivider();
            } else {
                recommendGoodsHolder.showHorizontalDivider();
            }
        } else if (holder instanceof SpecificAdHolder) {
            // A null list skips setView, so the holder keeps whatever it showed before.
            List beanList = homeBaseBean.getData();
            SpecificAdHolder adHolder = (SpecificAdHolder) holder;
            if (beanList != null) {
                adHolder.setView(beanList);
            }
            //下一个item不是footer，需显示分隔线
            if (position + 1 < beans.size()) {
                HomeBaseBean next = beans.get(position + 1);
                if (next.getParentType() == -2) {
                    adHolder.divider.setVisibility(View.GONE);
                } else {
                    adHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the bean's hashCode rather than its position.
        return beans.get(position).hashCode();
    }

    /**
     * True when the next row is a footer (type -2) or when there is no next row.
     */
    private boolean isNextFooter(int position) {
        boolean b;
        if (position + 1 < beans.size()) {
            HomeBaseBean next = beans.get(position + 1);
            b = next.getParentType() == -2;
        } else {
            b = true;
        }
        return b;
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The activity serves both as the layout inflater context and as the lifecycle owner for the
     * RxBus subscription.
     */
    public SpecificClassAdapter(BaseActivity context, ProductFavChangedListener callback) {
        this.context = context;
        this.callback = callback;
        // bindUntilEvent ends the subscription when the activity reaches DESTROY.
        RxBus.getDefault().toObservable(SelectableItem.class)
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<SelectableItem>() {
                    @Override
                    public void call(SelectableItem selectableItem) {
                        // The event's title carries the product id to match; null events and empty
                        // titles are ignored.
                        if (selectableItem != null && !TextUtils.isEmpty(selectableItem.title)) {
                            String id = selectableItem.title;
                            int index = -1;
                            RecommendBean productRecommendList = null;
                            // Only RecommendBean rows are searched, checking both the left and
                            // right product of each row.
                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i) instanceof RecommendBean) {
                                    RecommendBean candidate = (RecommendBean) getData().get(i);
                                    HomeListBean.ProductRecommendListBean leftBean = candidate.getLeftBean();
                                    HomeListBean.ProductRecommendListBean rightBean = candidate.getRightBean();

                                    // Example: if row 5's left product id equals the title and
                                    // count is 3, its collection becomes "3" and index becomes 5.
                                    if (leftBean != null && id.equals(leftBean.getProductId())) {
                                        leftBean.setCollection(String.valueOf(selectableItem.count));
                                        index = i;
                                        productRecommendList = candidate;
                                    }
                                    if (rightBean != null && id.equals(rightBean.getProductId())) {
                                        rightBean.setCollection(String.valueOf(selectableItem.count));
                                        index = i;
                                        productRecommendList = candidate;
                                    }
                                    // Stops at the first row where either side matched, after both
                                    // sides of that row were checked.
                                    if (productRecommendList != null) break;
                                }
                            }

                            if (productRecommendList != null) {
                                // Puts the same object back at its index, then notifyItemChanged
                                // rebinds only that row.
                                getData().set(index, productRecommendList);
                                notifyItemChanged(index);
                            }
                        }
                    }
                });
    }

    /**
     * Passed to holder constructors and to click statistics; stays null until setChannelName is
     * called.
     */
    private String channelName;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Plain holder for the footer row; it binds nothing.
     */
    class FooterHolder2 extends RecyclerView.ViewHolder {
        public FooterHolder2(View itemView) {
            super(itemView);
        }
    }


    /**
     * True for show types 1 and 2, which display the floor's banner image.
     */
    public boolean isSpecialShowMain(HomeListBean.SpecialListBean specialBean) {
        int specialShowType = specialBean.getSpecialShowType();
        return specialShowType == 1 || specialShowType == 2;
    }

    /**
     * True only for show type 2, where the banner stands alone and the goods list is hidden.
     */
    public boolean isOnlyShowMain(HomeListBean.SpecialListBean specialBean) {
        int specialShowType = specialBean.getSpecialShowType();

        return specialShowType == 2;
    }

}
