/*
 * Shows one product channel as a vertical list that is fed by a presenter. Cached JSON for the
 * channel is shown first, and then loadHomeList is called with the channel id, the page number and
 * the recommend page number; the result comes back through onResult or onError. combineList merges
 * each page into the adapter's sections: carousel, ads, special items, paired recommendations and
 * an end marker. pageNo, recommendPageNO, hasNextPage and isLoading are shared by pull-to-refresh,
 * scroll paging and retry, so scrolling and refreshing don't start a request while one is pending.
 * Favourite toggles pass through a login check and the presenter, and come back through
 * collectionSuccess or cancelCollectionSuccess.
 */
package com.ixrabex.shop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.event.HomeEvent;
import com.ixrabex.shop.home.presenter.HomeListPresenter;
import com.ixrabex.shop.home.model.bean.HomeBaseBean;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RecommendBean;
import com.ixrabex.shop.home.model.bean.RedEnvelopeBean;
import com.ixrabex.shop.home.view.ProductFavChangedListener;
import com.ixrabex.shop.home.view.RedEnvelopeView;
import com.ixrabex.shop.home.view.adapter.SpecificClassAdapter;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * 分类二级界面
 */

public class SpecificClassificationFragment extends HomeBaseFragment implements RedEnvelopeView,ProductFavChangedListener {

    /**
     * Argument keys that getInstance writes and that init and initVariables read back.
     */
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_CHANNEL_NAME = "channelName";

    @BindView(R.id.fragment_specific_classification_recyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.all_classification_empty_view) View emptyView;
    @BindView(R.id.img) ImageView emptyIv;
    @BindView(R.id.tv_text) TextView emptyTips;
    @BindView(R.id.tv_click) TextView retryTv;

    private static final String TAG = "SpecificClassificationFragment";
    private HomeListPresenter listPresenter;
    private SpecificClassAdapter mAdapter;

    private Unbinder binder;

    //分页
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Paging starts when the last visible position is within this many items of the end; with 20
     * items and last visible index 18, 20 <= 18 + 2 holds, so the next page loads.
     */
    private int visibleThreshold = 2;
    /**
     * Set before each list request and cleared in combineList or onError; while it is true,
     * scrolling starts no load and a refresh only hides its spinner.
     */
    private boolean isLoading;

    private String channelId;
    private String channelName;
    /**
     * Copied from each response in combineList; loadMore does nothing while it is false.
     */
    private boolean hasNextPage;
    /**
     * 商品页数
     */
    private int pageNo = 1;

    public SpecificClassificationFragment() {
    }

    /**
     * Stores the channel id and name in the arguments bundle so they survive re-creation; init
     * reads them back from there.
     */
    public static SpecificClassificationFragment getInstance(String channelId, String channelName) {
        SpecificClassificationFragment fragment = new SpecificClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putString(KEY_CHANNEL_NAME, channelName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init also runs from initViews, so this check skips a second set-up once the presenter
        // exists.
        if (listPresenter == null) {
            init();
        }
    }

    /**
     * 初始化页面
     */
    private void init() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color),getResources().getColor(R.color.main_color));
        // getArguments must be non-null here, which holds when the fragment is built through
        // getInstance.
        channelId = getArguments().getString(KEY_CHANNEL_ID);
        channelName = getArguments().getString(KEY_CHANNEL_NAME);
        listPresenter = new HomeListPresenter();
        listPresenter.attachView(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mainRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //为列表加入适配器
        mAdapter = new SpecificClassAdapter((BaseActivity) getActivity(),this);
        mAdapter.setChannelName(channelName);
        mainRecyclerView.setAdapter(mAdapter);

        /**
         * 滑动监听，控制上拉加载
         */
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll event, including upward scrolls; loadMore still
                // returns early when hasNextPage is false.
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    //是否还有下一页
                    loadMore();
                }
            }
        });

        /**
         * 下拉刷新
         */
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a pending load only hides the spinner and does not start a
                // second request.
                if (isLoading) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // Both counters go back to 1, so onResult treats the reply as the first page:
                    // it is cached, and combineList clears the list before adding.
                    pageNo = 1;
                    recommendPageNO = 1;
                    isLoading = true;
                    listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
                }
            }
        });

    }

    /**
     * 加入缓存的数据
     */
    private void loadCacheData() {
        // Reads the JSON that onResult saved for this channel; when nothing is cached Gson yields
        // null, and a loading dialog is shown instead.
        String homeCacheData = PublicDataUtils.getInstance(getActivity()).getHomeList(channelId);
        Gson gson = new Gson();
        HomeListBean mData = gson.fromJson(homeCacheData, HomeListBean.class);
        if (mData != null) {
            // pageNo is still 1 here, so the list is filled from the cache and is later replaced
            // by the network reply for the same page.
            combineList(mData);
        } else {
            //首次执行请求，等待用户操作操作反馈
            showLoadingDialog(true,true);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (hasNextPage) {
            isLoading = true;
            listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
        }
    }

    @Override
    public void onResult(Object data) {
        //加载后续数据
        if(data instanceof HomeListBean){
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Only the first page is cached, so the cached view is always the top of the channel.
            if (pageNo == 1) {
                Gson gson = new Gson();
                PublicDataUtils.getInstance(AppContext.getContext()).saveHomeList(channelId, gson.toJson(data));
            }

            combineList((HomeListBean) data);
            // Advanced only on success, so a failed page is asked for again with the same number.
            pageNo++;
        }

        // The dialog is dismissed even when data is of some other type.
        cancelLoadingDialog();
    }

    private void combineList(HomeListBean mData){
        // On page 1 the section list is rebuilt from scratch; later pages are appended to it.
        if (pageNo == 1) {
            mAdapter.getData().clear();
        }
        hasNextPage = mData.isHasNextPage();
        //列表初始化数据
        //最初展示部分
        HomeBaseBean mlistBean = queryByType(-1);
        // When no section with parent type -1 exists, isHomeBaseBeanEmpty is true for null, so a
        // new section is built from the carousel list; an existing section is left as it is.
        if(!isExist(mlistBean)){
            if(!isHomeBaseBeanEmpty(mlistBean)){
                mlistBean.getData().addAll(mData.getShufflingAdList());
            }else{
                mAdapter.getData().add(createBean(-1, mData.getShufflingAdList()));
            }
        }

        // Same rule for the ad list under parent type 4, so later pages don't add a second ad
        // section.
        HomeBaseBean mspecBean = queryByType(4);
        if(!isExist(mspecBean)){
            if(!isHomeBaseBeanEmpty(mspecBean)){
                mspecBean.getData().addAll(mData.getAdList());
            }else{
                mAdapter.getData().add(createBean(4, mData.getAdList()));
            }
        }

        //专题列表
        if (!Utils.isListEmpty(mData.getSpecialList())) {
            // Each special item is given its types by resetItemType and appended in input order.
            resetItemType(mData.getSpecialList()).subscribe(new Action1<HomeListBean.SpecialListBean>() {
                @Override
                public void call(HomeListBean.SpecialListBean specialListBean) {
                    addSpecialItem(specialListBean);
                }

                /**
                 *  自定义type添加内容
                 * @param specialListBean
                 */
                public void addSpecialItem(HomeListBean.SpecialListBean specialListBean) {
                    mAdapter.getData().add(specialListBean);
                }
            });
        }

        List<RecommendBean> mRecommendData = new ArrayList<>();
        //推荐商品列表
        if (!Utils.isListEmpty(mData.getProductRecommendList())) {
            // Recommendations go into the adapter's separate recommend list, two products per row.
            mRecommendData.addAll(buildRecommendList(mData.getProductRecommendList()));
            // The first batch gets a header row of type 12 at index 0; later batches are appended
            // below it.
            if(Utils.isListEmpty(mAdapter.getRecommendBeanList())){
                mRecommendData.add(0,new RecommendBean(12));
                mAdapter.addRecommendData(mRecommendData);
            }else {
                mAdapter.getRecommendBeanList().addAll(mRecommendData);
            }
            // Advanced only when recommendations arrive, so it can fall behind pageNo.
            recommendPageNO++;
            //添加推荐商品还有
            // 头部
        }

        // On the last page, an end-marker section with parent type -2 and no data is appended.
        if(!mData.isHasNextPage()){
            mAdapter.getData().add(new HomeBaseBean(null,-2));
        }

        mAdapter.notifyDataSetChanged();

        // Cleared only after the merge, so the scroll listener can then ask for the next page.
        isLoading = false;
    }

    /**
     * Packs products two per row: a list of 5 gives rows (0,1), (2,3) and (4), where the last row
     * has only a left item, and an empty list gives no rows.
     */
    private List<RecommendBean> buildRecommendList(List<HomeListBean.ProductRecommendListBean> recommendList) {
        List<RecommendBean> mData = new ArrayList<>();
        int i = 0;
        for (; i < recommendList.size(); i++) {
            RecommendBean bean = new RecommendBean(2);
            bean.setLeftBean(recommendList.get(i));
            // The pre-increment moves i onto the right item, and the loop's own i++ then steps
            // past it.
            if (++i < recommendList.size())
                bean.setRightBean(recommendList.get(i));
            mData.add(bean);
        }
        return mData;
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void collectionSuccess(String goodId) {
        // "1" marks the product as collected; the SelectableItem event carrying 1 tells other
        // RxBus subscribers about the same change.
        changeCollectionState(goodId, "1");
        RxBus.getDefault().send(new SelectableItem(goodId,1, "collection_app"));
    }

    /**
     * Dismisses the dialog first, so it closes even when an early return leaves the list
     * untouched. It searches only the last section with parent type 2, marks the first product
     * whose id matches and refreshes the whole adapter.
     */
    private void changeCollectionState(String goodId, String collect) {
        cancelLoadingDialog();
        if(TextUtils.isEmpty(goodId))return;
        HomeBaseBean modelList = queryByType(2);
        if(modelList == null || Utils.isListEmpty(modelList.getData()))return;
        List<HomeListBean.ProductRecommendListBean> data = modelList.getData();
        int index = -1;
        HomeListBean.ProductRecommendListBean target = null;
        for (int i = 0; i < data.size(); i++) {
            HomeListBean.ProductRecommendListBean bean = data.get(i);
            if (goodId.equals(bean.getProductId())) {
                index = i;
                target = bean;
                bean.setCollection(collect);
                break;
            }
        }

        if(index != -1){
            modelList.getData().set(index,target);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void cancelCollectionSuccess(String goodId) {
        // "0" clears the collected mark, and the event carries 0 to match.
        changeCollectionState(goodId, "0");
        RxBus.getDefault().send(new SelectableItem(goodId,0, "collection_app"));
    }

    @Override
    public void onGetRedEnvelope(RedEnvelopeBean data) {

    }

    /**
     *  遍历集合替换类型
     * @param itemBeans
     */
    private Observable<HomeListBean.SpecialListBean> resetItemType(List<HomeListBean.SpecialListBean> itemBeans) {
        // concatMap keeps input order; each item gets item type 0 and a child type from
        // getSpecificType, and bindToLifecycle stops emission when the fragment's lifecycle ends.
        return Observable.from(itemBeans).concatMap(new Func1<HomeListBean.SpecialListBean, Observable<HomeListBean.SpecialListBean>>() {
            @Override
            public Observable<HomeListBean.SpecialListBean> call(HomeListBean.SpecialListBean t) {
                t.setItemType(0);
                t.setItemChildType(getSpecificType(t));
                return Observable.just(t);
            }
        }).compose(bindToLifecycle());
    }

    /**
     * Maps special types 1 to 5 onto child types 6, 7, 8, 9 and 11; any other value gives 0.
     */
    private int getSpecificType(HomeListBean.SpecialListBean baseBean) {
        //特殊商品类型
        int specialType = baseBean.getSpecialType();
        //商品列表
        int result = 0;
        switch (specialType) {
            case 1:
                result = 6;
                break;
            case 2:
                result = 7;
                break;
            case 3:
                result = 8;
                break;
            case 4:
                result = 9;
                break;
            case 5:
                result = 11;
                break;
        }
        return result;
    }

    /**
     * Wraps a list in a section with the given parent type, which queryByType later matches.
     */
    private <T> HomeBaseBean createBean(int itemType, List<T> data) {
        return new HomeBaseBean<T>(data, itemType);
    }

    private <T> HomeBaseBean createSpecificBean(int childType, List<T> data) {
        return new HomeBaseBean<T>(data, 0,childType);
    }


    @Override
    public void onError(Throwable throwable) {
        cancelLoadingDialog();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Any error shows the no-network text, except SocketTimeoutException, which shows the
        // timeout text.
        String errorMessage = "无法连接网络哦";
        if (throwable instanceof SocketTimeoutException) {
            errorMessage = "连接服务器超时";
        }
        isLoading = false;
        Logger.d(TAG, "onError");

        // The empty page with retry appears only when the first page fails and nothing is on
        // screen, for example with no cache; earlier data stays in place otherwise.
        if(pageNo == 1){
            //页面初始化首次加载失败展示空页面
            if(Utils.isListEmpty(mAdapter.getData())){
                showEmptyPage(R.drawable.no_network, errorMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry hides the empty page, shows a cancelable dialog and asks again
                        // with the same page numbers.
                        closeEmptyPage();
                        showLoadingDialog(true,true);
                        listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        // Detached before the views are unbound, so late presenter results do not reach this
        // fragment.
        if (listPresenter != null)
            listPresenter.detachView();
        binder.unbind();
        super.onDestroy();
    }

    /**
     * Scans the whole list and returns the last section with the given parent type, or null when
     * there is none.
     */
    private HomeBaseBean queryByType(int type) {
        HomeBaseBean bean = null;
        List<HomeBaseBean> data = mAdapter.getData();
        for (HomeBaseBean mBean : data) {
            if (mBean.getParentType() == type) {
                bean = mBean;
            }
        }
        return bean;
    }

    /**
     *  检测该实例是否初始化，先检测是否为空
     * @param homeBaseBean
     * @return
     */
    public boolean isExist(HomeBaseBean homeBaseBean){
        return homeBaseBean!=null;
    }

    /**
     *  判断item是否初始化，只有当item初始化过以后才会有item中的list
     * @param removeBean
     * @return
     */
    private boolean isHomeBaseBeanEmpty(HomeBaseBean removeBean) {
        // True for a missing section or for one whose list is empty.
        return removeBean == null || Utils.isListEmpty(removeBean.getData());
    }

    @Override
    public void onProductFavChanged(final HomeListBean.ProductRecommendListBean bean) {

        // An empty session id means no user is logged in, so the toggle waits for the login
        // dialog.
        String jsession = PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId();
        if(TextUtils.isEmpty(jsession)){
            final String productId = bean.getProductId();
            new LoginDialog(getActivity(), SpecificClassificationFragment.this, new LoginDialog.LoginCallback() {
                @Override
                public void success(UserInfomationBean userInfo) {
                    String operation;
                    // The toggle comes from the bean's state at click time: "1" becomes "0" and
                    // anything else becomes "1"; unlike the logged-in branch, no loading dialog is
                    // shown here.
                    operation = "1".equals(bean.getCollection()) ? "0" : "1";
                    listPresenter.changeCollection(productId, operation, "1");
                }
            }).showLoginDialog();
        }else {
            String operation;
            operation = "1".equals(bean.getCollection()) ? "0" : "1";
            showLoadingDialog(false,false);
            listPresenter.changeCollection(bean.getProductId(), operation, "1");
        }
    }

    private void showLoadingDialog(boolean shouldShow,boolean cancelable) {
        // An RxBus listener receives HomeEvent code 0 with the show and cancelable flags, while
        // cancelLoadingDialog sends code 1.
        RxBus.getDefault().send(new HomeEvent(0, shouldShow, cancelable));
    }

    private void cancelLoadingDialog() {
        RxBus.getDefault().send(new HomeEvent(1));
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before init, because init configures the bound list and refresh
        // layout.
        View rootView = inflater.inflate(R.layout.fragment_specific_classification, null);
        binder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    protected void initData() {
        // The cache is shown first and then the same first page is requested; the reply replaces
        // the cached list.
        loadCacheData();
        recommendPageNO = 1;
        isLoading = true;
        listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
    }

    /**
     *  页面空页样式
     * @param imageRes
     * @param tips
     * @param clickListener
     */
    private void showEmptyPage(int imageRes, String tips,View.OnClickListener clickListener){
        // Hides the list and shows the empty view with the given image, text and a visible retry
        // label bound to the listener.
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(imageRes);
        emptyTips.setText(tips);
        retryTv.setVisibility(View.VISIBLE);
        retryTv.setOnClickListener(clickListener);
    }

    /**
     *  恢复空页前样式
     */
    private void closeEmptyPage(){
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Recommendation page counter, reset to 1 on refresh and in initData and advanced in
     * combineList.
     */
    private int recommendPageNO = 1;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Uses the same keys as the arguments bundle, so savedInstanceState must be non-null when
        // this is called.
        channelId = savedInstanceState.getString(KEY_CHANNEL_ID);
        channelName = savedInstanceState.getString(KEY_CHANNEL_NAME);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by channel name, and onPause closes it with the same name.
        AppliedStatistics.onPageStart(channelName);
    }


    @Override
    public void onPause() {
        super.onPause();
        AppliedStatistics.onPageEnd(channelName);
    }
}
