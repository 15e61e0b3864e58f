/*
 * Drives the two favourites lists, products and shops, for whichever view is attached. First-page
 * loads and pull-to-refresh fetch a list and report either an empty state or a result. Pull-up
 * loads fetch later pages, and deletes remove one favourite and hand its list position back.
 * Results arrive through ApiSubscriber callbacks that call into productView or shopView. The page,
 * totalPages and loading fields are shared by both lists: a non-empty first-page result resets
 * page to 1 and records totalPages, which then bounds the pull-up paging. attachView must run
 * before any request, because it builds the loading dialog and stores the view.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.usercenter.model.api.CollectionBiz;
import com.ixrabex.shop.usercenter.model.api.FavoriteDeleteBiz;
import com.ixrabex.shop.usercenter.model.api.FavoriteDeleteBizImpl;
import com.ixrabex.shop.usercenter.model.api.FavoriteServiceImpl;
import com.ixrabex.shop.usercenter.model.bean.CollectionProductBean;
import com.ixrabex.shop.usercenter.model.bean.CollectionShopBean;
import com.ixrabex.shop.usercenter.view.CollectionProductView;
import com.ixrabex.shop.usercenter.view.CollectionShopView;

/**
 * @desc  商品及店铺收藏功能
 */
public class CollectionPresenter extends BasePresenter {

    /**
     * Model for the list and paging requests; it is created in the constructor and set to null by
     * detachView.
     */
    private CollectionBiz collectionModel;

    private Context context;

    /**
     * Model for removing a favourite; the second argument of its call is "1" in deleteProduct and
     * "2" in deleteShop.
     */
    private FavoriteDeleteBiz deleteModel;

    /**
     * Set by attachView only when the attached view implements CollectionProductView; all product
     * callbacks go here.
     */
    private CollectionProductView productView;

    /**
     * Set by attachView only when the attached view implements CollectionShopView and not
     * CollectionProductView; all shop callbacks go here.
     */
    private CollectionShopView shopView;

    /**
     * 分页数据
     */
    private int page = 1;

    /**
     * True while a pull-up request is in flight and false otherwise. It blocks a second pull-up
     * until onCompleted or onError clears it, and the product and shop pull-ups share it.
     */
    private boolean loading = false;
    /**
     * 总页数
     */
    private int totalPages = 1;

    /**
     * Built once on the first attachView and anchored to the attached view cast to Fragment, so
     * that view must be a Fragment.
     */
    private LoadingDialog loadingDialog;

    /**
     * Keeps the context for the dialog builder and creates both models; no view is known until
     * attachView.
     */
    public CollectionPresenter(Context context) {
        this.context = context;
        collectionModel = new FavoriteServiceImpl();
        deleteModel = new FavoriteDeleteBizImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView iBaseView) {
        super.attachView(iBaseView);

        // Built only if absent, so a later attachView keeps the first dialog and its fragment; the
        // bottom padding is 44 + 6 dp converted to pixels, plus one.
        if(loadingDialog == null)
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .fragment((Fragment) iBaseView)
                    .setCancelable(false)
                    .padding(0, DisplayUtils.dip2px(context, 44 + 6) + 1)
                    .build();

        // Only one view field is set per attach; an object implementing both interfaces is stored
        // only as productView.
        if(iBaseView instanceof CollectionProductView) {
            productView = (CollectionProductView) iBaseView;
        } else if(iBaseView instanceof CollectionShopView) {
            shopView = (CollectionShopView) iBaseView;
        }
    }

    /**
     * 收藏的商品列表
     * @param isShowLoadingDialog 决定加载框的显示方式
     */
    public void loadProducts(boolean isShowLoadingDialog){

        // Both branches show the same modal, non-cancelable dialog and differ only in the third
        // show argument, which follows isShowLoadingDialog.
        if (isShowLoadingDialog) {
            loadingDialog.show(true, false, true);
        }else {
            loadingDialog.show(true, false, false);
        }

        // onNext hands the result to handleProducts, then onCompleted or onError dismisses the
        // dialog.
        addSubscription(collectionModel.listCollectedProducts(new ApiSubscriber<CollectionProductBean>() {
            @Override
            public void onNext(CollectionProductBean collectionProductBean) {

                handleProducts(collectionProductBean);

            }

            @Override
            public void onCompleted() {

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

                // The base ApiSubscriber handling runs first; then the view gets the error so it
                // can show its own failure state.
                super.onError(e);
                loadingDialog.dismiss();
                productView.onError(e);
            }

            // An empty data list goes to onEmpty and leaves page and totalPages unchanged. A
            // non-empty list records the server page count and resets page to 1, so the next
            // pull-up asks for page 2.
            void handleProducts(CollectionProductBean collectionProductBean) {

                if (collectionProductBean.getData().isEmpty()) {

                    productView.onEmpty();
                }else {

                    totalPages = collectionProductBean.getPages();
                    page = 1;
                    productView.onResult(collectionProductBean);
                }
            }
        }));
    }

    /**
     * 收藏的商家列表
     * @param isShowLoadingDialog 决定加载框的显示方式
     */
    public void loadShops(boolean isShowLoadingDialog){

        // Same dialog rule as loadProducts.
        if (isShowLoadingDialog) {
            loadingDialog.show(true, false, true);
        }else {
            loadingDialog.show(true, false, false);
        }

        // Shop counterpart of loadProducts, reporting to shopView instead.
        addSubscription(collectionModel.listCollectedShops(new ApiSubscriber<CollectionShopBean>() {
            @Override
            public void onNext(CollectionShopBean collectionShopBean) {

                handleShops(collectionShopBean);

            }

            @Override
            public void onCompleted() {

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
                shopView.onError(e);
            }

            // Same rule as the product case, and it writes the same shared page and totalPages
            // fields.
            void handleShops(CollectionShopBean collectionShopBean) {

                if (collectionShopBean.getData().isEmpty()) {

                    shopView.onEmpty();
                }else {

                    totalPages = collectionShopBean.getPages();
                    page = 1;
                    shopView.onResult(collectionShopBean);
                }
            }
        }));
    }

    /**
     * 刷新收藏的商品列表
     */
    public void refreshProducts(){

        // Same request and result handling as loadProducts but without the dialog. Completion and
        // failure go to the view's refresh callbacks, so its pull-to-refresh indicator can stop.
        addSubscription(collectionModel.listCollectedProducts(new ApiSubscriber<CollectionProductBean>() {
            @Override
            public void onNext(CollectionProductBean collectionProductBean) {

                handleProducts(collectionProductBean);

            }

            @Override
            public void onCompleted() {

                productView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                // No error object is passed here, unlike the first-page load.
                productView.onRefreshError();
            }

            void handleProducts(CollectionProductBean collectionProductBean) {

                if (collectionProductBean.getData().isEmpty()) {

                    productView.onEmpty();
                }else {

                    totalPages = collectionProductBean.getPages();
                    page = 1;
                    productView.onResult(collectionProductBean);
                }
            }
        }));
    }
    /**
     * 刷新收藏的商家列表
     */
    public void refreshShops(){

        // Shop counterpart of refreshProducts.
        addSubscription(collectionModel.listCollectedShops(new ApiSubscriber<CollectionShopBean>() {
            @Override
            public void onNext(CollectionShopBean collectionShopBean) {

                handleShops(collectionShopBean);

            }

            @Override
            public void onCompleted() {

                shopView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                shopView.onRefreshError();
            }

            void handleShops(CollectionShopBean collectionShopBean) {

                if (collectionShopBean.getData().isEmpty()) {

                    shopView.onEmpty();
                }else {

                    totalPages = collectionShopBean.getPages();
                    page = 1;
                    shopView.onResult(collectionShopBean);
                }
            }
        }));
    }

    /**
     * 删除收藏的商品
     * @param productId
     */
    public void deleteProduct(final String productId, final int position){

        // Shown without waiting for the request; onCompleted or onError dismisses it.
        loadingDialog.show(true, false, false);

        addSubscription(deleteModel.deleteFavorite(productId,"1", new ApiSubscriber() {
            @Override
            public void onNext(Object o) {

                // A SelectableItem carrying the product id, 0 and the "collection_h5" tag is
                // marked selected and sent on the default RxBus before the view removes the row;
                // deleteShop sends no such event.
                SelectableItem selectableItem = new SelectableItem(productId, 0, "collection_h5");

                selectableItem.setSelected(true);

                RxBus.getDefault().send(selectableItem);

                // position is the caller's row index, passed back unchanged so the view can drop
                // that row.
                productView.onDeleteSuccess(position);
            }

            @Override
            public void onCompleted() {

                loadingDialog.dismiss();
            }

            // The view is not told of the failure; only the base handling runs and the dialog is
            // dismissed.
            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * 删除收藏的商家
     * @param shopId
     */
    public void deleteShop(String shopId, final int position){

        loadingDialog.show(true, false, false);

        // Shop counterpart of deleteProduct, using "2" as the second argument and reporting only
        // to shopView.
        addSubscription(deleteModel.deleteFavorite(shopId,"2", new ApiSubscriber() {
            @Override
            public void onNext(Object o) {

                shopView.onDeleteSuccess(position);
            }

            @Override
            public void onCompleted() {

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
            }
        }));

    }

    /**
     * 加载更多收藏的商品
     */
    public void loadMoreProducts(){
        // Skips the call while another pull-up is in flight or when the last known page is
        // reached. Example: after a first load with totalPages 3, pull-ups ask for page 2 and then
        // page 3; a fourth sees 3 < 3 false and does nothing.
        if (!loading && page < totalPages){

            loading = true;
            // page is advanced before the request so the request names the next page; it is sent
            // as a string with the fixed "10" beside it.
            page += 1;

            collectionModel.addProductToCollection(new ApiSubscriber<CollectionProductBean>() {
                @Override
                public void onNext(CollectionProductBean collectionProductBean) {

                    handleProducts(collectionProductBean);
                }

                @Override
                public void onCompleted() {

                    super.onCompleted();
                    // The guard clears only after completion, so pull-ups run one at a time.
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);
                    // Rolls page back so a retry asks for the same page; a failed request for page
                    // 2 leaves page at 1.
                    page -= 1;
                    loading = false;
                }

                void handleProducts(CollectionProductBean collectionProductBean) {

                    // The page goes to the view as it is, with no empty check and no update of
                    // totalPages.
                    productView.onPullUpLoadingResult(collectionProductBean);
                }
            }, page + "", "10");
        }
    }

    /**
     * 加载更多收藏的商家
     */
    public void loadMoreShops(){

        // Same guard and page rules as loadMoreProducts on the same shared fields, so a pull-up in
        // one list blocks one in the other.
        if (!loading && page < totalPages){

            loading = true;
            page += 1;

            collectionModel.collectShop(new ApiSubscriber<CollectionShopBean>() {
                @Override
                public void onNext(CollectionShopBean collectionShopBean) {

                    handleShops(collectionShopBean);
                }

                @Override
                public void onCompleted() {

                    super.onCompleted();
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {

                    super.onError(e);
                    page -= 1;
                    loading = false;
                }

                void handleShops(CollectionShopBean collectionShopBean) {

                    shopView.onPullUpLoadingResult(collectionShopBean);
                }
            }, page + "", "10");
        }
    }

    /**
     * Only collectionModel is cleared after the base detach; deleteModel, the views and the dialog
     * are kept.
     */
    @Override
    public void detachView() {

        super.detachView();

        collectionModel = null;
    }

}
