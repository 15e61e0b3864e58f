/*
 * Drives the shop list screen. loadData and refreshData fetch page one, loadMore fetches the next
 * page, and collect turns a product's favourite state on or off. Every fetch result goes through
 * buildList, which merges filtered tags and the products into shopListBean.list before
 * ShopListView is told to show the list, append to it or report no data. The callbacks share
 * totalPages, currentPage, hasData and loadingMore. attachView must run before any request because
 * it sets the view and builds the LoadingDialog they use.
 */
package com.ixrabex.shop.shoplist.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.shoplist.model.bean.BaseShopListBean;
import com.ixrabex.shop.shoplist.model.bean.ParamBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;
import com.ixrabex.shop.shoplist.model.biz.ShopListBiz;
import com.ixrabex.shop.shoplist.model.biz.ShopListBizImpl;
import com.ixrabex.shop.shoplist.view.ShopListView;
import com.ixrabex.shop.shoplist.view.adapter.ShopListAdapter;
import com.ixrabex.shop.usercenter.model.api.CollectionBiz;
import com.ixrabex.shop.usercenter.model.api.FavoriteServiceImpl;
import com.ixrabex.shop.usercenter.model.bean.CollectionSuccessBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter extends BasePresenter {

    private ShopListView view;
    private Context context;

    private ShopListBiz shopListBiz;
    private CollectionBiz collectionBiz;
    private LoadingDialog loadingDialog;

    /**
     * Set from shopListBean.pages on every first-page load; loadMore stops once currentPage
     * reaches it.
     */
    private int totalPages = 1;//总页数
    /**
     * Reset to 1 on each first-page load, raised before a load-more request and lowered again if
     * that request fails.
     */
    private int currentPage = 1;//当前页

    /**
     * Becomes true after the first non-empty loadData and is never reset here. It chooses the
     * lighter dialog in later loadData calls and stops noNetWork from showing after a failure.
     */
    private boolean hasData = false;//是否有数据
    /**
     * Prevents load-more requests from overlapping; it is cleared in onCompleted or onError.
     */
    private boolean loadingMore = false;//是否正在加载更多

    public ShopListPresenter(Context context) {
        // Only the application context is kept; the Activity is used only while the dialog is
        // built in attachView.
        this.context = context.getApplicationContext();
        this.shopListBiz = new ShopListBizImpl(this.context);
        this.collectionBiz = new FavoriteServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView iView) {
        super.attachView(iView);
        // iView must be both a ShopListView and an Activity, or this cast or the one below throws
        // ClassCastException.
        this.view = (ShopListView) iView;
        loadingDialog = new LoadingDialog.Builder(context)
                .setModal(false)
                .setCancelable(true)
                .activity((Activity) iView)
                .margin(DisplayUtils.dip2px(context, 91f) + 1, 0)
                .padding(0,DisplayUtils.dip2px(context, 91f) + 1)
                .build();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after super.detachView, so attachView must have built the dialog first or this call
        // fails on null.
        loadingDialog.clear();
        shopListBiz.detachBiz();
        collectionBiz.detachBiz();
    }


    /**
     * 整理列表数据
     **/
    private void buildList(ShopListBean shopListBean) {
        // The result holds one Tag entry with the filtered tags, if any survive, followed by every
        // product in server order.
        List<BaseShopListBean> list = new ArrayList<>();

        if (shopListBean.tags != null && shopListBean.tags.size() != 0) {
            ShopListBean.Tag tagss = new ShopListBean.Tag();
            tagss.list = new ArrayList<>();
            for (ShopListBean.TagChild tags : shopListBean.tags) {
                // Blank names and the literal string "null" are dropped.
                if (!TextUtils.isEmpty(tags.tagName) && !"null".equals(tags.tagName)) {
                    boolean exist = false;
                    for (ShopListBean.TagChild tag : tagss.list) {
                        // Duplicates are found by substring. If "Red Wine" is already kept, a
                        // later "Wine" is dropped, but "Red Wine" is still kept when it comes
                        // after "Wine".
                        if (tag.tagName.contains(tags.tagName)) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        tagss.list.add(tags);
                    }
                }
            }
            // The tag group is added only when it is non-empty, so the list is empty when there
            // are neither usable tags nor products, which callers treat as no data.
            if (tagss.list.size() > 0) {
                list.add(tagss);
            }
        }

        if (shopListBean.products != null && shopListBean.products.size() != 0) {
            list.addAll(shopListBean.products);
        }

        // The result replaces list on the bean that was passed in, and callers read it right after
        // this call.
        shopListBean.list = list;
    }

    public void loadData(ParamBean paramBean) {
        if (hasData){
            loadingDialog.show(false,false,false);
        }else {
            loadingDialog.show(true,false,true);
        }
        addSubscription(shopListBiz.fetchShopList(new ApiSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopListBean) {
                handleShopList(shopListBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                // Once a list has been shown, a failed reload leaves it in place and only closes
                // the dialog.
                if (!hasData) {
                    view.noNetWork();
                }
            }

            void handleShopList(ShopListBean shopListBean) {
                // Page state goes back to page one, so the next loadMore asks for page 2.
                totalPages = shopListBean.pages;
                currentPage = 1;
                buildList(shopListBean);
                if (shopListBean.list.size() == 0) {
                    view.noData();
                } else {
                    hasData = true;
                    view.initViews(shopListBean);
                }
            }
        }, paramBean));
    }

    /**
     * 下拉刷新
     **/
    public void refreshData(ParamBean paramBean) {
        // Sends the same page-one request as loadData but shows no dialog. Both onCompleted and
        // onError call refreshFinish, so the view hears that the refresh ended whether it worked
        // or failed, and a failure leaves the shown list as it was.
        addSubscription(shopListBiz.fetchShopList(new ApiSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopListBean) {
                handleShopList(shopListBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.refreshFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.refreshFinish();
            }

            // Unlike loadData, this does not set hasData, so a refresh alone never makes loadData
            // switch to its lighter dialog.
            void handleShopList(ShopListBean shopListBean) {
                totalPages = shopListBean.pages;
                currentPage = 1;
                buildList(shopListBean);
                if (shopListBean.list.size() == 0) {
                    view.noData();
                } else {
                    view.initViews(shopListBean);
                }
            }
        }, paramBean));
    }

    /**
     * 加载更多
     **/
    public void loadMore(ParamBean paramBean) {
        // Asks for the next page only when no request is running and pages remain. With totalPages
        // 3 and currentPage 3, the call does nothing.
        if (!loadingMore && currentPage < totalPages) {
            loadingMore = true;
            // The counter goes up before the request, so its string form, such as "2", is the page
            // requested.
            currentPage++;

            addSubscription(shopListBiz.fetchShopList(new ApiSubscriber<ShopListBean>() {
                @Override
                public void onNext(ShopListBean shopListBean) {
                    handleShopList(shopListBean);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    loadingMore = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Lowering the counter again lets the next loadMore retry the same page.
                    currentPage--;
                    loadingMore = false;
                }

                void handleShopList(ShopListBean shopListBean) {
                    buildList(shopListBean);
                    // Empty pages are ignored, and totalPages is not updated here, only on
                    // first-page loads.
                    if (shopListBean.list.size() != 0) {
                        view.loadMore(shopListBean);
                    }
                }
            }, paramBean, "" + currentPage));
        }
    }

    /**
     * 收藏或取消收藏
     */
    public void collect(final String id, final String flag, String src, final ShopListAdapter.CollectionCallback callback) {
        loadingDialog.show(false, false, false);
        // id, flag and src are passed to collectProduct unchanged. A flag of "1" is reported as an
        // added favourite and any other value as a removal.
        addSubscription(collectionBiz.collectProduct(new ApiSubscriber<CollectionSuccessBean>() {
            @Override
            public void onNext(CollectionSuccessBean collectionSuccessBean) {
                handleCollection(collectionSuccessBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }

            void handleCollection(CollectionSuccessBean collectionSuccessBean) {
                // The adapter callback runs before the toast and only from onNext, so onError
                // leaves the adapter's favourite state as it was.
                callback.onCollectionChanged();
                if ("1".equals(flag)) {
                    view.showToast("收藏成功");
                } else {
                    view.showToast("取消收藏成功");
                }
            }
        }, id, flag, src));
    }

}
