/*
 * Drives the shopping cart screen: each public action first runs onUnsubscribe, shows the loading
 * dialog or refresh state, issues one CartApi request and routes the result to the ShopCartView
 * and the RxBus. Cart queries are flattened by buildItems into one list of row beans for the view
 * to render, and every successful cart query or calculateActivity call posts a CartCountEvent with
 * the returned count. attachView must run before any other method, since it sets the view and
 * builds the dialog. The loading flag persists across calls and changes how the dialog appears and
 * whether a failed load shows the no-network state.
 */
package com.ixrabex.shop.shopcart.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.shopcart.callback.CalculationCallback;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopcart.model.biz.CartApi;
import com.ixrabex.shop.shopcart.model.biz.CartApiImpl;
import com.ixrabex.shop.shopcart.model.bean.ActBean;
import com.ixrabex.shop.shopcart.model.bean.ActChildBean;
import com.ixrabex.shop.shopcart.model.bean.ActInfoBean;
import com.ixrabex.shop.shopcart.model.bean.BaseShopCartBean;
import com.ixrabex.shop.shopcart.model.bean.CalculationActSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.LargeLineBean;
import com.ixrabex.shop.shopcart.model.bean.NoDataBean;
import com.ixrabex.shop.shopcart.model.bean.RecommendBean;
import com.ixrabex.shop.shopcart.model.bean.RecommendShopChildBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementSuccessBean;
import com.ixrabex.shop.shopcart.model.bean.ShopBean;
import com.ixrabex.shop.shopcart.model.bean.ShopCartBean;
import com.ixrabex.shop.shopcart.model.bean.ShopCartFooterBean;
import com.ixrabex.shop.shopcart.model.bean.ShopInvalidClearBean;
import com.ixrabex.shop.shopcart.model.bean.ShopRecommendTitleBean;
import com.ixrabex.shop.shopcart.model.bean.SmallLineBean;
import com.ixrabex.shop.shopcart.model.bean.StoreBean;
import com.ixrabex.shop.shopcart.view.ShopCartView;

import java.util.ArrayList;
import java.util.List;

public class CartPresenter extends BasePresenter {

    private Context context;
    private ShopCartView view;
    private CartApi model;
    private LoadingDialog loadingDialog;
    /**
     * Set true on the first successful loadCart or reloadCart result and never reset; before that
     * those methods show the dialog as show(true, false, true) and report failure through
     * noNetWork, afterwards they use show(false, false, false) and leave the current rows on
     * failure.
     */
    private boolean loading = false;

    /**
     * Only the application context is kept, not the caller's; the same context builds the
     * CartApiImpl and later the dialog.
     */
    public CartPresenter(Context context) {
        this.context = context.getApplicationContext();
        this.model = new CartApiImpl(this.context);
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // The attached view must be both a ShopCartView and a Fragment, because it is cast to each
        // here and in the builder below; any other type throws ClassCastException.
        this.view = (ShopCartView) view;
        // Built on every attach, so showing, dismissing or clearing the dialog before attachView
        // hits a null loadingDialog; margin and padding each use 50dp converted to pixels plus
        // one.
        loadingDialog = new LoadingDialog.Builder(context)
                .setModal(false)
                .setCancelable(true)
                .fragment((Fragment) this.view)
                .margin(DisplayUtils.dip2px(context, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(context, 50) + 1).build();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Relies on attachView having run, otherwise loadingDialog is still null here.
        loadingDialog.clear();
    }

    /**
     * Flattens the response into rows in a fixed order: per store a large separator, the store,
     * then its activity headers and products; then invalid items with a clear row; NoDataBean if
     * nothing so far; recommendation pairs; and always a footer. For example, one store with one
     * activity holding products p1 and p2 gives large line, store, act, p1, small line, p2,
     * footer.
     */
    private List<BaseShopCartBean> buildItems(ShopCartBean beans) {
        List<BaseShopCartBean> items = new ArrayList<>();
        if (beans.mallCartList != null) {
            for (StoreBean store : beans.mallCartList) {
                LargeLineBean largeLineBean = new LargeLineBean();
                // The separator is stored on store.largeLineBean as well as being added to the
                // list.
                items.add(store.largeLineBean = largeLineBean);
                items.add(store);
                //商家活动
                if (store.activities != null) {
                    for (ActBean child : store.activities) {
                        // A header row appears only when act exists with a non-empty activityId;
                        // otherwise a small separator takes its place, and store.smallLineBean
                        // keeps only the last such separator of the store.
                        if (child.act != null && !TextUtils.isEmpty(child.act.activityId)) {
                            ActChildBean act = child.act;
                            act.storeBean = store;
                            items.add(act);
                        } else {
                            SmallLineBean smallLineBean = new SmallLineBean();
                            items.add(store.smallLineBean = smallLineBean);
                        }
                        if (child.mallCartDetailList != null) {
                            // Every product gets its own separator reference, but the separator is
                            // listed only between products of the same activity group, so three
                            // products give p1, line, p2, line, p3; the last product's
                            // smallLineBean never enters the list.
                            for (int i = 0; i < child.mallCartDetailList.size(); i++) {
                                SmallLineBean smallLine = new SmallLineBean();
                                ShopBean shop = child.mallCartDetailList.get(i);
                                shop.type = 2;
                                shop.storeBean = store;
                                shop.smallLineBean = smallLine;
                                items.add(shop);
                                if (i != child.mallCartDetailList.size() - 1) {
                                    items.add(smallLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Invalid items follow one large separator, each with type 3 and its own small separator
        // after it; their cartIds are comma-joined, e.g. ids 11 and 12 give "11,12", and the
        // ShopInvalidClearBean carrying that string and the large separator comes last.
        if (beans.invalidMallCartList != null && beans.invalidMallCartList.size() > 0) {
            LargeLineBean largeLineBean = new LargeLineBean();
            items.add(largeLineBean);
            StringBuilder cartIdList = new StringBuilder();
            for (ShopBean invalidChild : beans.invalidMallCartList) {
                SmallLineBean smallLineBean = new SmallLineBean();
                invalidChild.type = 3;
                invalidChild.smallLineBean = smallLineBean;
                items.add(invalidChild);
                if (!TextUtils.isEmpty(cartIdList)) {
                    cartIdList.append(",");
                }
                cartIdList.append(invalidChild.cartId);
                items.add(smallLineBean);
            }
            ShopInvalidClearBean invalidBean = new ShopInvalidClearBean();
            invalidBean.cartIdList = cartIdList.toString();
            invalidBean.largeLineBean = largeLineBean;
            items.add(invalidBean);
        }
        // Checked before recommendations and footer are added, so NoDataBean appears only when
        // neither valid nor invalid items produced a row, including an empty but non-null
        // mallCartList.
        if (items.size() == 0) {
            NoDataBean noDataBean = new NoDataBean();
            items.add(noDataBean);
        }
        //猜你喜欢
        if (beans.guessYouLike != null && beans.guessYouLike.size() > 0) {
            LargeLineBean largeLineBean = new LargeLineBean();
            items.add(largeLineBean);
            ShopRecommendTitleBean titleBean = new ShopRecommendTitleBean();
            items.add(titleBean);
            RecommendBean recommendBean = null;
            // Pairs recommendations two per row, each row followed by a small separator; with
            // items a, b, c: i=0 fills left with a, i=1 fills right with b and emits the row, i=2
            // fills left with c and, being last, emits a row with no right item and breaks.
            for (int i = 0; i < beans.guessYouLike.size(); i++) {
                RecommendShopChildBean recommendChild = beans.guessYouLike.get(i);
                if (recommendBean == null) {
                    recommendBean = new RecommendBean();
                }
                if (recommendBean.leftShop == null) {
                    recommendBean.leftShop = recommendChild;
                    if (i == beans.guessYouLike.size() - 1) {
                        items.add(recommendBean);
                        SmallLineBean smallLineBean = new SmallLineBean();
                        items.add(smallLineBean);
                        break;
                    }
                } else if (recommendBean.rightShop == null) {
                    recommendBean.rightShop = recommendChild;
                    items.add(recommendBean);
                    SmallLineBean smallLineBean = new SmallLineBean();
                    items.add(smallLineBean);
                    recommendBean = null;
                }
            }
        }
        // The footer is appended unconditionally, so even an empty cart ends with it.
        ShopCartFooterBean footerBean = new ShopCartFooterBean();
        items.add(footerBean);
        return items;
    }

    /**
     * loading the cart itemRecyclerView
     */
    public void loadCart() {
        resetView();
        if (!loading) {
            loadingDialog.show(true, false, true);
        } else {
            loadingDialog.show(false, false, false);
        }
        // On success onCompleted dismisses the dialog, on failure onError does, so either outcome
        // closes it.
        addSubscription(model.queryCart(new ApiSubscriber<ShopCartBean>() {
            @Override
            public void onNext(ShopCartBean beans) {
                loading = true;
                view.initViews(buildItems(beans));
                RxBus.getDefault().send(new CartCountEvent(beans.count));
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                // After any earlier successful load, a failure keeps the current rows instead of
                // switching to the no-network view.
                if (!loading) {
                    view.noNetWork();
                }
            }
        }));
    }

    /**
     * reloading the cart itemRecyclerView
     */
    public void reloadCart() {
        // Same steps, callbacks and shared loading flag as loadCart.
        resetView();
        if (!loading) {
            loadingDialog.show(true, false, true);
        } else {
            loadingDialog.show(false, false, false);
        }
        addSubscription(model.queryCart(new ApiSubscriber<ShopCartBean>() {
            @Override
            public void onNext(ShopCartBean beans) {
                loading = true;
                view.initViews(buildItems(beans));
                RxBus.getDefault().send(new CartCountEvent(beans.count));
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                if (!loading) {
                    view.noNetWork();
                }
            }
        }));
    }

    /**
     * 下拉刷新操作
     */
    public void refreshCart() {
        // Pull-to-refresh path: it hides the dialog rather than showing it and skips resetView, so
        // refreshFinish is left to onCompleted or onError.
        loadingDialog.dismiss();
        view.closeItemRecyclerView();
        onUnsubscribe();
        // This path neither reads nor sets loading, so a failure never shows the no-network view.
        addSubscription(model.queryCart(new ApiSubscriber<ShopCartBean>() {
            @Override
            public void onNext(ShopCartBean beans) {
                // Only this path clears the view before passing in the rebuilt rows.
                view.clear();
                view.initViews(buildItems(beans));
                RxBus.getDefault().send(new CartCountEvent(beans.count));
            }

            @Override
            public void onCompleted() {
                view.refreshFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.refreshFinish();
            }
        }));
    }

    /**
     * 计算活动，成功后更新购物车数量
     *
     * @param params 参数
     */
    public void calculateActivity(ActInfoBean params, final CalculationCallback calculationCallback) {
        // Sends params through model.deleteCart; on success the callback runs first, then the
        // view, then a CartCountEvent with beans.count is posted. calculationCallback is called
        // without a null check, so it must not be null.
        resetView();
        loadingDialog.show(false, false, false);
        addSubscription(model.deleteCart(new ApiSubscriber<CalculationActSuccessBean>() {
            @Override
            public void onNext(CalculationActSuccessBean beans) {
                calculationCallback.onCalculationSuccess(beans);
                view.calculationActSuccess(beans);
                RxBus.getDefault().send(new CartCountEvent(beans.count));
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
        }, params));
    }

    /**
     * 计算活动，不更新购物车数量
     *
     * @param params 参数
     */
    public void calculateActivityQuiet(ActInfoBean params, final CalculationCallback calculationCallback) {
        // Uses model.updateProductNumber with the same callback order as calculateActivity, but
        // posts no CartCountEvent.
        resetView();
        loadingDialog.show(false, false, false);
        addSubscription(model.updateProductNumber(new ApiSubscriber<CalculationActSuccessBean>() {
            @Override
            public void onNext(CalculationActSuccessBean beans) {
                calculationCallback.onCalculationSuccess(beans);
                view.calculationActSuccess(beans);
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
        }, params));
    }


    /**
     * 计算活动，显示加载框
     *
     * @param params 参数
     */
    public void calculateActivityWithLoading(ActInfoBean params, final CalculationCallback calculationCallback) {
        // Uses model.selectRadios with the dialog shown as show(true, false, false); here the view
        // is updated before the callback, and no count event is posted.
        resetView();
        loadingDialog.show(true, false, false);
        addSubscription(model.selectRadios(new ApiSubscriber<CalculationActSuccessBean>() {
            @Override
            public void onNext(CalculationActSuccessBean beans) {
                view.calculationActSuccess(beans);
                calculationCallback.onCalculationSuccess(beans);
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
        }, params));
    }

    /**
     * 结算确认
     *
     * @param params 参数
     */
    public void settle(SettlementBean params) {
        resetView();
        loadingDialog.show(true, false, false);
        // Settlement confirmation goes through model.compareExpenses with the given params.
        addSubscription(model.compareExpenses(new ApiSubscriber<SettlementSuccessBean>() {
            @Override
            public void onNext(SettlementSuccessBean beans) {
                // noteTypes 1020 and 1021 are handled the same way: the note is shown as a toast
                // and a CartUpdateEvent with type -1 is posted instead of reporting success; any
                // other noteType calls settlementConfirmSuccess.
                if (beans.noteType == 1020) {
                    view.showToast(beans.note);
                    RxBus.getDefault().send(new CartUpdateEvent());
                } else if (beans.noteType == 1021) {
                    view.showToast(beans.note);
                    RxBus.getDefault().send(new CartUpdateEvent());
                } else {
                    view.settlementConfirmSuccess();
                }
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
        }, params));
    }

    /**
     * Shared first step of load, reload, calculation and settle calls: it finishes any
     * pull-to-refresh, closes the item view and runs onUnsubscribe before the caller adds its new
     * subscription.
     */
    private void resetView() {
        view.refreshFinish();
        view.closeItemRecyclerView();
        onUnsubscribe();
    }
}
