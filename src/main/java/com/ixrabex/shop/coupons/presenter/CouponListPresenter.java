/*
 * Runs a paged list of products for a coupon and adds products to the cart for a
 * CouponsForGoodsView. loadCoupons and refreshCoupons both request page 1 with size "10" and reset
 * page and totalPages from the response. loadMoreCoupons then requests the following pages one at
 * a time, guarded by the loading flag. attachView must run before any request, because it stores
 * the view and builds the loading dialog that loadCoupons and addToCart use. A successful add to
 * the cart also posts cart events on RxBus.
 */
package com.ixrabex.shop.coupons.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.coupons.model.bean.CouponParamBean;
import com.ixrabex.shop.coupons.model.bean.CouponsForGoodsBean;
import com.ixrabex.shop.coupons.model.biz.GoodsCouponBiz;
import com.ixrabex.shop.coupons.model.biz.GoodsCouponBizImpl;
import com.ixrabex.shop.coupons.view.CouponsForGoodsView;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartSuccessBean;

public class CouponListPresenter extends BasePresenter {
    private CouponsForGoodsView view;

    /**
     * True while a next-page request is in flight, so further loadMoreCoupons calls are ignored
     * until it ends.
     */
    private boolean loading = false;
    /**
     * page is the last page requested and totalPages comes from the last first-page response. Both
     * start at 1, so loadMoreCoupons does nothing until a response reports more than one page.
     */
    private int page = 1;
    private int totalPages = 1;

    private Context context;
    private GoodsCouponBiz couponModel;
    private LoadingDialog loadingDialog;

    public CouponListPresenter(Context context) {
        this.context = context;

        couponModel = new GoodsCouponBizImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);

        // The view must implement CouponsForGoodsView and, for the dialog below, be an Activity;
        // otherwise the casts throw ClassCastException.
        this.view = (CouponsForGoodsView) view;
        // The dialog is non-modal and cancelable. Its margin and padding are 50 dp converted to
        // pixels, plus one.
        loadingDialog = new LoadingDialog.Builder(context).setModal(false).setCancelable(true).activity((Activity) view)
                .margin(DisplayUtils.dip2px(this.context, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this.context, 50) + 1).build();
    }

    public void loadCoupons(CouponParamBean couponParamBean) {
        loadingDialog.show(true, false, true);

        addSubscription(couponModel.queryCouponProducts(new ApiSubscriber<CouponsForGoodsBean>() {
            @Override
            public void onNext(CouponsForGoodsBean o) {
                onCouponsLoaded(o);
            }

            public void onCouponsLoaded(CouponsForGoodsBean couponsForGoodsBean) {
                // A null or empty product list only calls onEmpty, and page and totalPages keep
                // their earlier values.
                if (couponsForGoodsBean.getProducts() == null || couponsForGoodsBean.getProducts().size() == 0) {
                    view.onEmpty();
                } else {
                    // For example, pages = 3 lets loadMoreCoupons fetch page 2 and then page 3.
                    totalPages = couponsForGoodsBean.getPages();
                    page = 1;

                    String ver = couponsForGoodsBean.getVer();
                    // couponExpired runs before initViews, so an expired coupon still shows its
                    // products.
                    if (!StringUitls.isEmpty(ver) && ver.equals("0")) {
                        view.couponExpired();
                    }

                    view.initViews(couponsForGoodsBean);
                }
            }

            @Override
            public void onCompleted() {
                // onError dismisses the dialog itself, because an RxJava subscriber receives
                // either onCompleted or onError, never both.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.noNetWork();
                loadingDialog.dismiss();
            }
        }, couponParamBean, "1", "10"));
    }

    /**
     * 加载下一页
     */
    public void loadMoreCoupons(CouponParamBean params) {
        // Example: with page = 1 and totalPages = 3, page becomes 2 and page 2 is requested; once
        // page reaches 3, further calls do nothing.
        if (!loading && page < totalPages) {
            loading = true;
            // page is incremented before the request so the request carries the new number;
            // onError undoes this.
            page++;

            addSubscription(couponModel.queryCouponProducts(new ApiSubscriber<CouponsForGoodsBean>() {
                @Override
                public void onNext(CouponsForGoodsBean o) {
                    onCouponsLoaded(o);
                }

                public void onCouponsLoaded(CouponsForGoodsBean couponsForGoodsBean) {
                    // Further pages go straight to queryMoreSuccess, with no empty check and no
                    // update of totalPages.
                    view.queryMoreSuccess(couponsForGoodsBean);
                }

                @Override
                public void onCompleted() {
                    // The flag is cleared in both terminal callbacks; if it stayed true, no later
                    // page could ever load.
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Rolling page back means the next loadMoreCoupons asks for the same page
                    // again. For example, a failure on page 3 leaves page at 2.
                    page--;

                    loading = false;
                }
            }, params, "" + page, "10"));
        }
    }

    /**
     * Repeats loadCoupons' handling of page 1 without the loading dialog, and calls
     * onRefreshComplete in both terminal callbacks.
     */
    public void refreshCoupons(CouponParamBean params) {
        addSubscription(couponModel.queryCouponProducts(new ApiSubscriber<CouponsForGoodsBean>() {
            @Override
            public void onNext(CouponsForGoodsBean o) {
                onCouponsLoaded(o);
            }

            public void onCouponsLoaded(CouponsForGoodsBean couponsForGoodsBean) {
                if (couponsForGoodsBean.getProducts() == null || couponsForGoodsBean.getProducts().size() == 0) {
                    view.onEmpty();
                } else {
                    totalPages = couponsForGoodsBean.getPages();
                    page = 1;

                    String ver = couponsForGoodsBean.getVer();
                    if (!StringUitls.isEmpty(ver) && ver.equals("0")) {
                        view.couponExpired();
                    }

                    view.initViews(couponsForGoodsBean);
                }
            }

            @Override
            public void onCompleted() {
                view.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.noNetWork();
                view.onRefreshComplete();
            }
        }, params, "1", "10"));
    }

    public void addToCart(String productId, String quantity) {
        loadingDialog.show(true, false, false);

        addSubscription(couponModel.addToCart(new ApiSubscriber<AddShopCartSuccessBean>() {
            @Override
            public void onNext(AddShopCartSuccessBean o) {
                onAddToCartSuccess(o);
            }

            public void onAddToCartSuccess(AddShopCartSuccessBean bean) {
                view.addShopCartSuccess();

                // The serial number is stored only when there is no session id and the response
                // carries a non-empty one.
                if (TextUtils.isEmpty(PublicDataUtils.getInstance(context).getJsessionId()) && !TextUtils.isEmpty(bean.serialNumber)) {
                    PublicDataUtils.getInstance(context).setSerialNumber(bean.serialNumber);
                }

                // CartUpdateEvent is posted first, then CartCountEvent with the count from the
                // response.
                RxBus.getDefault().send(new CartUpdateEvent());
                RxBus.getDefault().send(new CartCountEvent(bean.count));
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
                // The failure callback runs after the dialog is dismissed.
                view.addShopCartFaield();
            }
        }, productId, quantity));
    }
}
