/*
 * Shows one home channel as a paged, pull-to-refresh list. HomeListPresenter fetches the pages,
 * and onResult merges each HomeListBean into the AllClassificationAdapter's data through
 * combineList; scrolling near the end asks for the next page. The fields pageNo, recommendPageNO,
 * isLoading and hasNextPage hold the shared paging state: refreshUI resets the counters, loadMore
 * reuses them, and combineList or onError clears isLoading so the next request can start. At
 * start-up the first page is shown from a per-channel JSON cache before the network reply arrives.
 * The fragment also runs a red-envelope countdown and toggles product favourites, asking for login
 * when no session id is stored.
 */
package com.ixrabex.shop.home.view.fragment;

import android.os.Bundle;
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
import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.event.HomeEvent;
import com.ixrabex.shop.home.presenter.HomeListPresenter;
import com.ixrabex.shop.home.model.bean.HomeBaseBean;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RecommendBean;
import com.ixrabex.shop.home.model.bean.RedEnvelopeBean;
import com.ixrabex.shop.home.model.bean.StatHome;
import com.ixrabex.shop.home.view.ProductFavChangedListener;
import com.ixrabex.shop.home.view.RedEnvelopeView;
import com.ixrabex.shop.home.view.adapter.AllClassificationAdapter;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.trello.rxlifecycle.FragmentEvent;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;

public class AllClassificationFragment extends HomeBaseFragment implements RedEnvelopeView, ProductFavChangedListener {

    private static final String TAG = "AllClassificationFragment";
    @BindView(R.id.fragment_all_classification_recyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the live countdown started by startCountDown. onGetRedEnvelope cancels it before
     * starting a new one, and onResume uses its unsubscribed state to fetch the offer again.
     */
    private Subscription timerSubscription;

    private Unbinder binder;
    private AllClassificationAdapter mAdapter;

    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_CHANNEL_NAME = "channelName";

    private String channelId;
    private String channelName;

    /**
     * Number of the next home-list page to request. onResult increments it only after combineList
     * has run, so combineList sees 1 while it handles the first page.
     */
    private int pageNo = 1;
    /**
     * Page counter for recommendations. combineList increments it only when a response carries
     * recommended products.
     */
    private int recommendPageNO = 1;

    private HomeListPresenter listPresenter;
    /**
     * Guards against overlapping list requests. refreshUI and loadMore set it, and combineList or
     * onError clear it.
     */
    private boolean isLoading;
    /**
     * Starts false, so scroll-triggered loads do nothing until a response reports that another
     * page exists.
     */
    private boolean hasNextPage;
    /**
     * How many rows from the end trigger loadMore. For example, with 20 items and row 18 as the
     * last visible one, 20 <= 18 + 2 holds and the next page is requested.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    @BindView(R.id.all_classification_empty_view)
    View emptyView;
    @BindView(R.id.img)
    ImageView emptyIv;
    @BindView(R.id.tv_text)
    TextView emptyTips;
    @BindView(R.id.tv_click)
    TextView retryTv;

    /**
     * Puts the channel id and name into the arguments bundle. init reads them back when the fields
     * are still empty.
     */
    public static AllClassificationFragment getInstance(String channelId, String channelName) {
        AllClassificationFragment allClassificationFragment = new AllClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putString(KEY_CHANNEL_NAME, channelName);
        allClassificationFragment.setArguments(bundle);
        return allClassificationFragment;
    }

    private void init() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mainRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new AllClassificationAdapter((BaseActivity) getActivity(), this);
        mainRecyclerView.setAdapter(mAdapter);
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Runs on every scroll callback. isLoading keeps repeated callbacks from sending
                // the same page twice, and loadMore also checks hasNextPage.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    loadMore();
                }
            }
        });
        // Falls back to the fragment arguments only when initVariables has not already filled
        // these fields.
        if (TextUtils.isEmpty(channelId))
            channelId = getArguments().getString(KEY_CHANNEL_ID);
        if (TextUtils.isEmpty(channelName)) {
            channelName = getArguments().getString(KEY_CHANNEL_NAME);
            mAdapter.setChannelName(channelName);
        }

        listPresenter = new HomeListPresenter();
        listPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUI();
            }
        });
        // A UserHolder carrying a non-null user reloads the channel from page 1, for example after
        // a login. The subscription follows the fragment lifecycle.
        RxBus.getDefault()
                .toObservable(UserHolder.class)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleUser((UserHolder) o);
                    }

                    public void handleUser(UserHolder holder) {
                        if (holder != null && holder.getUser() != null) {
                            refreshUI();
                        }
                    }
                });

        addLogOutListener();
    }

    /**
     * On logout the channel is reloaded from page 1, so per-user data such as favourite state is
     * fetched again. The subscription lasts until the fragment is destroyed.
     */
    private void addLogOutListener() {
        RxBus.getDefault()
                .toObservable(LogoutEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        refreshUI();
                    }
                });
    }

    /**
     * When a request is already in flight, this only stops the pull spinner and does not queue a
     * second load. Otherwise it resets both page counters so that combineList clears the old rows
     * when the reply arrives.
     */
    private void refreshUI() {
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageNo = 1;
        recommendPageNO = 1;
        isLoading = true;
        listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
    }

    /**
     * Gson returns null for a null string, so a channel with nothing cached gets a cancellable
     * progress dialog instead of rows. A cached first page is rendered through combineList exactly
     * as if it had come from the network.
     */
    private void loadCacheData() {
        String value = PublicDataUtils.getInstance(getActivity()).getHomeList(channelId);
        HomeListBean bean = new Gson().fromJson(value, HomeListBean.class);
        if (bean != null) {
            combineList(bean);
        } else {
            showLoadingDialog(true, true);
        }
    }

    /**
     * Posts a HomeEvent with code 0 and the two flags on the bus. cancelLoadingDialog posts code 1
     * to end it.
     */
    private void showLoadingDialog(boolean needProgress, boolean isCancel) {
        RxBus.getDefault().send(new HomeEvent(0, needProgress, isCancel));
    }

    private void loadMore() {
        if (hasNextPage) {
            isLoading = true;
            listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
        }
    }


    /**
     * Tracking runs for every result. Only a HomeListBean changes the list, but the loading dialog
     * is dismissed in every case.
     */
    @Override
    public void onResult(Object obj) {
        StatisticsUtils.track("进入-首页");
        if (obj instanceof HomeListBean) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            // Only page 1 is cached, under the channel id, and loadCacheData reads it on the next
            // start.
            if (pageNo == 1)
                PublicDataUtils.getInstance(AppContext.getContext()).saveHomeList(channelId, new Gson().toJson(obj));
            combineList((HomeListBean) obj);
            // Incremented after combineList so that the page-1 clearing there applies to this
            // response.
            pageNo++;
        }
        cancelLoadingDialog();
    }

    private void cancelLoadingDialog() {
        RxBus.getDefault().send(new HomeEvent(1));
    }

    /**
     * Merges one response into the adapter data. On page 1 the old rows are cleared first. The
     * banner group (parent type -1) and the ad group (type 4) are created when none is present.
     * Specials and recommendations are appended, a footer is added on the last page, and isLoading
     * is released at the end.
     */
    private void combineList(HomeListBean bean) {

        if (pageNo == 1) {
            mAdapter.getData().clear();
        }
        hasNextPage = bean.isHasNextPage();
        HomeBaseBean bannerBean = queryByType(-1);
        if (!isExist(bannerBean)) {
            if (!isHomeBaseBeanEmpty(bannerBean)) {
                bannerBean.getData().addAll(bean.getShufflingAdList());
            } else {
                mAdapter.getData().add(createBean(-1, bean.getShufflingAdList()));
            }
        }
        HomeBaseBean adBean = queryByType(4);
        if (!isExist(adBean)) {
            if (!isHomeBaseBeanEmpty(adBean)) {
                adBean.getData().addAll(bean.getAdList());
            } else {
                mAdapter.getData().add(createBean(4, bean.getAdList()));
            }
        }

        // When a type-0 special row already exists, as on later pages, specials are simply
        // appended. Otherwise the first batch gets the split layout built by separateSpecicalList.
        if (!Utils.isListEmpty(bean.getSpecialList())) {
            HomeBaseBean specialBean = queryByType(0);
            if (specialBean != null) {
                resetItemType(bean.getSpecialList())
                        .subscribe(new Action1<HomeListBean.SpecialListBean>() {
                            @Override
                            public void call(HomeListBean.SpecialListBean item) {
                                addItem(item);
                            }

                            public void addItem(HomeListBean.SpecialListBean specialListBean) {
                                mAdapter.getData().add(specialListBean);
                            }
                        });
            } else {
                separateSpecicalList(bean.getSpecialList(), mAdapter.getData());
            }
        }
        List<RecommendBean> beans = new ArrayList<>();
        if (!Utils.isListEmpty(bean.getProductRecommendList())) {
            beans.addAll(buildRecommendList(bean.getProductRecommendList()));

            // The first batch of recommendations gets a header row of type 12 at position 0. Later
            // batches are appended to the adapter's existing recommendation list without a header.
            if (Utils.isListEmpty(mAdapter.getRecommendBeanList())) {
                beans.add(0, new RecommendBean(12));
                mAdapter.addRecommendData(beans);
            } else {
                mAdapter.getRecommendBeanList().addAll(beans);
            }
            recommendPageNO++;
        }

        // A row of type -2 with no data marks the end of the list once the server reports no next
        // page.
        if (!bean.isHasNextPage()) {
            mAdapter.getData().add(new HomeBaseBean(null, -2));
        }

        mAdapter.notifyDataSetChanged();
        // The red-envelope offer is requested only for the first page, whether it came from the
        // cache or the network.
        if (pageNo == 1)
            listPresenter.loadRedEnvelope();
        isLoading = false;
    }

    /**
     * Packs products two per row, left then right. For example, 5 products give 3 rows: (0,1),
     * (2,3) and (4, no right item). The loop index advances twice per row.
     */
    private List<RecommendBean> buildRecommendList(List<HomeListBean.ProductRecommendListBean> productRecommendList) {
        List<RecommendBean> result = new ArrayList<>();
        for (int i = 0; i < productRecommendList.size(); i++) {
            RecommendBean bean = new RecommendBean(2);
            bean.setLeftBean(productRecommendList.get(i));
            i++;
            if (i < productRecommendList.size()) {
                bean.setRightBean(productRecommendList.get(i));
            }
            result.add(bean);
        }

        return result;
    }

    /**
     * Counts down from totalSeconds in one-second steps and pushes the time as two-digit hours,
     * minutes and seconds into the adapter. At zero it asks for the red envelope again.
     */
    private void startCountDown(final long totalSeconds) {

        // A negative value starts nothing. Zero starts a stream whose first and only value is 0,
        // which reloads the offer at once.
        if (totalSeconds < 0)
            return;
        // interval emits 0 at once and then one value per second on a background scheduler. The
        // time-based take bounds the stream to totalSeconds + 1 seconds, so it ends about when the
        // count reaches zero.
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalSeconds + 1, TimeUnit.SECONDS)
                .map(new Func1<Object, Long>() {
                    @Override
                    public Long call(Object o) {
                        Long index = (Long) o;
                        // Turns the elapsed tick count into the seconds left. With totalSeconds 3,
                        // ticks 0, 1, 2 and 3 become 3, 2, 1 and 0.
                        return totalSeconds - index;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountDown((Long) o);
                    }

                    public void updateCountDown(Long value) {
                        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds,
                        // shown as "01", "02" and "05".
                        long hours = value / 60 / 60;
                        long minutes = value / 60 % 60;
                        long seconds = value % 60;

                        // At zero, instead of showing 00:00:00, the offer is fetched again. The
                        // reply goes to onGetRedEnvelope, which hides the timer or starts a new
                        // countdown.
                        if (value == 0)
                            listPresenter.loadRedEnvelope();
                        else
                            mAdapter.notifyTimeChanged(String.format(Locale.getDefault(), "%02d", hours),
                                    String.format(Locale.getDefault(), "%02d", minutes),
                                    String.format(Locale.getDefault(), "%02d", seconds));
                    }
                });
    }

    /**
     * Appends specials to target in order. With fewer than three specials, or when the third is
     * not of special type 1, all of them are appended as they are. Otherwise the third special is
     * replaced by up to two of its content items. For example, four specials whose third has five
     * content items give special 0, special 1, content 0, content 1, special 3.
     */
    private void separateSpecicalList(List<HomeListBean.SpecialListBean> specialList, final List<HomeBaseBean> target) {
        if (Utils.isListEmpty(specialList))
            return;
        if (specialList.size() < 3 || (specialList.size() >= 3 && specialList.get(2).getSpecialType() != 1)) {
            resetItemType(specialList).subscribe(new ApiSubscriber<HomeListBean.SpecialListBean>() {
                @Override
                public void onNext(HomeListBean.SpecialListBean item) {
                    addItem(item);
                }

                public void addItem(HomeListBean.SpecialListBean specialListBean) {
                    target.add(specialListBean);
                }
            });
        } else {
            // The third special of type 1 is shown as its first two content items
            List<HomeListBean.SpecialListBean> firstList = specialList.subList(0, 2);
            HomeListBean.SpecialListBean secondSpecicalBean = specialList.get(2);
            // Copies the list so the sublist taken below does not share the special's own list.
            // The elements are shared, however, so setItemType and the banner fields change the
            // original content items.
            List<HomeListBean.SpecialListBean.SpecialContentListBean> specificContentList = new ArrayList<>(secondSpecicalBean.getSpecialContentList());
            for (int i = 0; i < specificContentList.size(); i++) {
                specificContentList.get(i).setItemType(5);
                if (i == 0) {
                    // Only the first content item carries the parent special's picture, name and
                    // jump target, so the group is shown with one heading.
                    specificContentList.get(i).setBannerUrl(secondSpecicalBean.getAdPictureUrl());
                    specificContentList.get(i).bannerTitle = secondSpecicalBean.getSpecialName();
                    specificContentList.get(i).setJumpUrl(secondSpecicalBean.getJumpUrl());
                }
            }
            List<HomeListBean.SpecialListBean.SpecialContentListBean> threeSpicefic = specificContentList;
            // Caps the expansion at two items. A list of two or fewer items is used whole.
            if (!Utils.isListEmpty(specificContentList) && specificContentList.size() > 2)
                threeSpicefic = specificContentList.subList(0, 2);
            // With exactly three specials this sublist is empty and adds nothing.
            List<HomeListBean.SpecialListBean> lastList = specialList.subList(3, specialList.size());
            resetItemType(firstList).subscribe(new ApiSubscriber<HomeListBean.SpecialListBean>() {
                @Override
                public void onNext(HomeListBean.SpecialListBean item) {
                    addItem(item);
                }

                public void addItem(HomeListBean.SpecialListBean specialListBean) {
                    target.add(specialListBean);
                }
            });
            if (secondSpecicalBean.getSpecialType() == 1) {
                target.addAll(threeSpicefic);
            } else {
                resetItemType(Collections.singletonList(secondSpecicalBean))
                        .subscribe(new ApiSubscriber<HomeListBean.SpecialListBean>() {
                            @Override
                            public void onNext(HomeListBean.SpecialListBean item) {
                                addItem(item);
                            }

                            public void addItem(HomeListBean.SpecialListBean specialListBean) {
                                target.add(specialListBean);
                            }
                        });
            }
            resetItemType(lastList).subscribe(new ApiSubscriber<HomeListBean.SpecialListBean>() {
                @Override
                public void onNext(HomeListBean.SpecialListBean item) {
                    addItem(item);
                }

                public void addItem(HomeListBean.SpecialListBean specialListBean) {
                    target.add(specialListBean);
                }
            });

        }
    }

    /**
     * Sets item type 0 on each special and sets its child type from getSpecificType. The beans are
     * changed in place. With no scheduler involved, the items are emitted synchronously, so they
     * are already in the target list when subscribe returns.
     */
    private Observable<HomeListBean.SpecialListBean> resetItemType(List<HomeListBean.SpecialListBean> specialListBeen) {
       return Observable.from(specialListBeen)
                .concatMap(new Func1<HomeListBean.SpecialListBean, Observable<HomeListBean.SpecialListBean>>() {
                    @Override
                    public Observable<HomeListBean.SpecialListBean> call(HomeListBean.SpecialListBean specialListBean) {
                        specialListBean.setItemType(0);
                        specialListBean.setItemChildType(getSpecificType(specialListBean));
                        return Observable.just(specialListBean);
                    }
                }).compose(bindToLifecycle());
    }

    /**
     * Maps special types 1 to 5 onto child types 6, 7, 8, 9 and 11. Any other value gives 0.
     */
    private int getSpecificType(HomeListBean.SpecialListBean bean) {
        int type = 0;
        switch (bean.getSpecialType()) {
            case 1:
                type = 6;
                break;
            case 2:
                type = 7;
                break;
            case 3:
                type = 8;
                break;
            case 4:
                type = 9;
                break;
            case 5:
                type = 11;
                break;
        }
        return type;
    }

    private <T> HomeBaseBean createBean(int type, List<T> list) {
        return new HomeBaseBean(list, type);
    }

    private <T> HomeBaseBean createSpecificBean(int type, List<T> list) {
        return new HomeBaseBean(list, 0, type);
    }

    /**
     * Always dismisses the dialog and the spinner and releases isLoading. The empty page appears
     * only when nothing is shown at all, which means the first page failed and no cache filled the
     * list. A timeout gets its own message instead of the default no-network one.
     */
    @Override
    public void onError(final Throwable e) {
        cancelLoadingDialog();
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        String errorMessage = "无法连接网络哦";
        if (e instanceof SocketTimeoutException)
            errorMessage = "连接服务器超时";
        isLoading = false;
        if (pageNo == 1 && Utils.isListEmpty(mAdapter.getData())) {
            showEmptyPage(R.drawable.no_network, errorMessage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry hides the empty page and requests the same page again, which is still
                    // page 1 at this point.
                    closeEmptyPage();
                    showLoadingDialog(true, true);
                    listPresenter.loadHomeList(channelId, String.valueOf(pageNo), String.valueOf(recommendPageNO));
                }
            });
        }
    }

    @Override
    public void onComplete() {
        cancelLoadingDialog();
    }

    /**
     * Updates the local row first, then posts a SelectableItem with state 1 on the bus so that
     * other screens can update the same product.
     */
    @Override
    public void collectionSuccess(String productId) {
        changeCollectionState(productId, "1");
        RxBus.getDefault().send(new SelectableItem(productId, 1, "collection_app"));
    }

    /**
     * Looks only in the last group of parent type 2 and updates the first product whose id
     * matches. It returns without redrawing when the id is empty, the group is missing or empty,
     * or no product matches.
     */
    private void changeCollectionState(String productId, String state) {
        cancelLoadingDialog();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        HomeBaseBean bestSellerBean = queryByType(2);
        if (bestSellerBean == null || Utils.isListEmpty(bestSellerBean.getData())) {
            return;
        }
        HomeListBean.ProductRecommendListBean bean = null;
        int productPosittion = -1;
        List<HomeListBean.ProductRecommendListBean> bestSelleres = bestSellerBean.getData();
        for (int i = 0; i < bestSelleres.size(); i++) {
            bean = bestSelleres.get(i);
            if (productId.equals(bean.getProductId())) {
                bean.setCollection(state);
                productPosittion = i;
                break;
            }
            bean = null;
        }
        if (productPosittion == -1) {
            return;
        }
        bestSellerBean.getData().set(productPosittion, bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectionSuccess(String productId) {
        changeCollectionState(productId, "0");
        RxBus.getDefault().send(new SelectableItem(productId, 0, "collection_app"));
    }

    /**
     * The offer counts as empty when the price or the countdown is null or blank; the timer is
     * then stopped and hidden. Otherwise any running timer is cancelled before a new one starts.
     * The countdown arrives in milliseconds, so "90500" becomes 90 seconds.
     */
    @Override
    public void onGetRedEnvelope(RedEnvelopeBean bean) {
        if (isRedEnvelopEmpty(bean)) {
            if (timerSubscription != null) {
                timerSubscription.unsubscribe();
            }
            mAdapter.hideTimer();
            return;
        }
        String totalTime = bean.getCountDown();
        if (timerSubscription != null)
            timerSubscription.unsubscribe();
        mAdapter.showRedEnvelope(bean.getMark());
        if (!TextUtils.isEmpty(totalTime)) {
            startCountDown(Long.parseLong(totalTime) / 1000);
        }
        mAdapter.setRedEnvelopeAmount(bean.getPrice());

    }

    private boolean isRedEnvelopEmpty(RedEnvelopeBean bean) {
        return bean == null
                || bean.getPrice() == null || bean.getPrice().length() <= 0
                || bean.getCountDown() == null || bean.getCountDown().length() <= 0;
    }

    /**
     * Detaches the presenter before the view bindings are released, so presenter callbacks stop
     * coming to this fragment.
     */
    @Override
    public void onDestroy() {
        if (listPresenter != null)
            listPresenter.detachView();
        binder.unbind();
        super.onDestroy();
    }

    // Returns the last item with the given parent type, or null
    private HomeBaseBean queryByType(int type) {
        List<HomeBaseBean> beens = mAdapter.getData();
        HomeBaseBean bean = null;
        for (HomeBaseBean item : beens) {
            if (item.getParentType() == type) {
                bean = item;
            }
        }
        return bean;
    }

    /**
     * Every item with parent type 2 must be a RecommendBean, or the cast throws.
     */
    private List<RecommendBean> getRecommendBean() {
        List<HomeBaseBean> beans = mAdapter.getData();
        List<RecommendBean> ret = new ArrayList<>();
        for (HomeBaseBean bean : beans) {
            if (bean.getParentType() == 2) {
                ret.add((RecommendBean) bean);
            }
        }
        return ret;
    }

    /**
     * True when the bean is not null.
     */
    public boolean isExist(HomeBaseBean bean) {
        return bean != null;
    }

    /**
     * True when the bean is null or its data list is empty.
     */
    private boolean isHomeBaseBeanEmpty(HomeBaseBean bean) {
        return bean == null || Utils.isListEmpty(bean.getData());
    }

    /**
     * Without a stored session id, a login dialog is shown first. On success the state is flipped
     * from the product's current collection flag, "1" becomes "0" and anything else becomes "1",
     * and the same change request is sent. With a session, a statistics event is sent, a
     * non-cancellable dialog without progress is shown, and the change is requested.
     */
    @Override
    public void onProductFavChanged(final HomeListBean.ProductRecommendListBean bean) {
        if (TextUtils.isEmpty(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())) {
            final String productId = bean.getProductId();
            new LoginDialog(this.getActivity(), this, new LoginDialog.LoginCallback() {
                @Override
                public void success(UserInfomationBean user) {
                    String state;
                    if ("1".equals(bean.getCollection())) {
                        state = "0";
                    } else {
                        state = "1";
                    }
                    listPresenter.changeCollection(productId, state, "1");
                }
            }).showLoginDialog();

            return;
        }

        String state;
        StatHome.HomeEventBean eventbean;
        String eventName;
        if ("1".equals(bean.getCollection())) {
            eventbean = StatHome.getInstance().getCancelCollectionEventBean(channelName);
            eventName = "collection_cancel";
            state = "0";
        } else {
            eventbean = StatHome.getInstance().getCollectionEventBean(channelName);
            eventName = "collection";
            state = "1";
        }
        if (eventbean != null && !TextUtils.isEmpty(eventName))
            eventbean.sendEvent(getContext(), eventName);
        showLoadingDialog(false, false);
        listPresenter.changeCollection(bean.getProductId(), state, "1");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_classification, null);
        binder = ButterKnife.bind(this, view);
        mainRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_all_classification_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        emptyView = view.findViewById(R.id.all_classification_empty_view);
        emptyIv = (ImageView) view.findViewById(R.id.img);
        emptyTips = (TextView) view.findViewById(R.id.tv_text);
        retryTv = (TextView) view.findViewById(R.id.tv_click);
        init();
        return view;
    }

    /**
     * Cached rows appear first, then a network refresh of page 1 replaces them.
     */
    @Override
    protected void initData() {
        loadCacheData();
        refreshUI();
    }

    /**
     * Sets both fields from the given bundle. init reads the fragment arguments only when they are
     * still empty.
     */
    @Override
    public void initVariables(Bundle bundle) {
        channelId = bundle.getString(KEY_CHANNEL_ID);
        channelName = bundle.getString(KEY_CHANNEL_NAME);
    }

    /**
     * Hides the list area and shows the image, the message and a retry action that runs the given
     * listener.
     */
    private void showEmptyPage(int imageId, String text, View.OnClickListener onClickListener) {
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(imageId);
        emptyTips.setText(text);
        retryTv.setVisibility(View.VISIBLE);
        retryTv.setOnClickListener(onClickListener);
    }

    private void closeEmptyPage() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * A timer that has finished or been cancelled means the countdown reached zero or was stopped,
     * so the offer is fetched again on return. Page statistics are keyed by the channel name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timerSubscription != null && timerSubscription.isUnsubscribed() && listPresenter != null)
            listPresenter.loadRedEnvelope();
        AppliedStatistics.onPageStart(channelName);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppliedStatistics.onPageEnd(channelName);
    }
}
