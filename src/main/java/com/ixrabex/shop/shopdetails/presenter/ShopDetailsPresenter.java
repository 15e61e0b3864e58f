/*
 * Drives the product details screen. Each public method shows a shared loading dialog, starts one
 * request through a model object and registers the returned subscription, then reports the outcome
 * to the attached ShopDetailsView. attachView must run before any request because it creates the
 * dialog and stores the view. Results arrive in ApiSubscriber callbacks: onNext passes data on,
 * and onCompleted or onError dismisses the dialog. A successful add to cart also broadcasts cart
 * events over RxBus.
 */
package com.ixrabex.shop.shopdetails.presenter;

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
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.coupons.model.biz.CouponsBiz;
import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;
import com.ixrabex.shop.coupons.model.biz.CouponsBizImpl;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopcart.model.biz.CartApi;
import com.ixrabex.shop.shopcart.model.biz.CartApiImpl;
import com.ixrabex.shop.shopcart.model.bean.SettlementBean;
import com.ixrabex.shop.shopcart.model.bean.SettlementSuccessBean;
import com.ixrabex.shop.shopdetails.model.biz.ShopDetailsBiz;
import com.ixrabex.shop.shopdetails.model.biz.ShopDetailsBizImpl;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartParamBean;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartSuccessBean;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.ShopDetailsView;
import com.ixrabex.shop.usercenter.model.api.CollectionBiz;
import com.ixrabex.shop.usercenter.model.api.FavoriteServiceImpl;
import com.ixrabex.shop.usercenter.model.bean.CollectionSuccessBean;

import java.util.List;

public class ShopDetailsPresenter extends BasePresenter {

    /**
     * Created in attachView and cleared in detachView; every request method calls show on it, so
     * it must exist before any of them runs.
     */
    private LoadingDialog loadingDialog;
    private ShopDetailsView shopDetailsView;
    private ShopDetailsBiz shopDetailsModel;
    private CartApi shopCartModel;
    private CollectionBiz collectionModel;
    private CouponsBiz couponsModel;
    /**
     * Holds the application context rather than the one passed in, and is set to null by
     * detachView.
     */
    private Context context;

     public ShopDetailsPresenter(Context context) {
        this.context = context.getApplicationContext();
         shopDetailsModel = new ShopDetailsBizImpl(this.context);
         shopCartModel = new CartApiImpl(this.context);
         collectionModel = new FavoriteServiceImpl();
         couponsModel = new CouponsBizImpl(this.context);
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        // The view is cast twice, to ShopDetailsView here and to Activity for the dialog, so the
        // attached view must be an Activity implementing ShopDetailsView or a ClassCastException
        // follows.
        super.attachView(view);
        shopDetailsView = (ShopDetailsView) view;
	    // Builds a non-modal, cancelable dialog bound to that activity, with one margin of 50 dp
	    // converted to pixels and the other that value plus one pixel.
	    loadingDialog = new LoadingDialog.Builder(context)
			    .setModal(false).setCancelable(true)
			    .activity((Activity) view)
			    .margin(DisplayUtils.dip2px(context, 50), DisplayUtils.dip2px(context, 50) + 1)
			    .build();
    }

    @Override
    public void detachView() {
        super.detachView();
	    shopDetailsModel.detachBiz();
	    shopCartModel.detachBiz();
        couponsModel.detachBiz();
	    // Relies on attachView having created the dialog; if it did not, this line throws
	    // NullPointerException.
	    loadingDialog.clear();
        context = null;
    }

	/**
	 * 获取商品详情
	 * @param productId
	 * @param merchantId
	 */
    public void loadShopDetails(String productId, String merchantId) {
	    // show is called with true, false, true; loadShopDetailsSilently passes false as the third
	    // flag and otherwise runs the same request.
	    loadingDialog.show(true, false, true);
        addSubscription(shopDetailsModel.queryProductInfo(new ApiSubscriber<ShopDetailsBean>() {

		    @Override
		    public void onNext(ShopDetailsBean o) {
              handleShopDetails(o);
		    }

		    private void handleShopDetails(ShopDetailsBean shopDetailsInfo) {
                shopDetailsView.initViews(shopDetailsInfo);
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
		        shopDetailsView.noNetWork();
		    }

	    }, productId, merchantId));
    }

	/**
	 * 静默刷新
	 * @param productId
	 * @param merchantId
	 */
	public void loadShopDetailsSilently(String productId, String merchantId) {
		// Errors still call noNetWork, so a failed silent refresh reaches the view the same way a
		// full load does.
		loadingDialog.show(true, false, false);
		addSubscription(shopDetailsModel.queryProductInfo(new ApiSubscriber<ShopDetailsBean>() {

			@Override
			public void onNext(ShopDetailsBean o) {
				handleShopDetails(o);
			}

			private void handleShopDetails(ShopDetailsBean shopDetailsInfo) {
				shopDetailsView.initViews(shopDetailsInfo);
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
				shopDetailsView.noNetWork();
			}

		}, productId, merchantId));
	}

	/**
	 * 添加到购物车
	 */
    public void addToShopCart(final AddShopCartParamBean addShopCartParamBean) {
	    // All three dialog flags are false for this request, unlike the other methods, which pass
	    // true first.
	    loadingDialog.show(false, false, false);
        addSubscription(shopDetailsModel.addShopCart(new ApiSubscriber<AddShopCartSuccessBean>() {

		    @Override
		    public void onNext(AddShopCartSuccessBean o) {
	            handleAddToCart(o);
		    }

		    private void handleAddToCart(AddShopCartSuccessBean addShopCartSuccessBean) {
	            shopDetailsView.addShopCartSuccess();
                shopDetailsView.showToast("加入购物车成功");
                // Only when no JSESSION id is stored (empty or null) is the response serialNumber
                // kept, and only if it is non-empty, so an empty value never overwrites a stored
                // one.
                if (TextUtils.isEmpty(PublicDataUtils.getInstance(context).getJsessionId())) {//未登录时保存返回的流水号
                    if (!TextUtils.isEmpty(addShopCartSuccessBean.serialNumber)) {
                        PublicDataUtils.getInstance(context).setSerialNumber(addShopCartSuccessBean.serialNumber);
                    }
                }
			    // Broadcasts a CartUpdateEvent with 0 and a CartCountEvent carrying the count from
			    // the response, so subscribers elsewhere learn that the cart changed and what its
			    // new count is.
			    RxBus.getDefault().send(new CartUpdateEvent(0));
			    RxBus.getDefault().send(new CartCountEvent(addShopCartSuccessBean.count));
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
		        // Failures only dismiss the dialog and call addShopCartFaield; no event is sent
		        // and no serial number is saved.
		        shopDetailsView.addShopCartFaield();
		    }

	    }, addShopCartParamBean));
    }

	/**
	 * 结算前校验
	 * @param settlementBean
	 */
	public void confirmSettlement(final SettlementBean settlementBean) {
		// Validates the settlement through compareExpenses; the bean is final so the success
		// handler can pass the same object on.
		loadingDialog.show(true, false, false);
		addSubscription(shopCartModel.compareExpenses(new ApiSubscriber<SettlementSuccessBean>() {

			@Override
			public void onNext(SettlementSuccessBean o) {
               handleSettlement(o);
			}

			private void handleSettlement(SettlementSuccessBean settlementSuccessBean) {
                // For noteType 1020, the response note is shown as a toast and the details reload
                // through reflushShopDetails instead of proceeding; any other value, for example
                // 0, passes the original settlementBean to settlementConfirmSuccess.
                if (settlementSuccessBean.noteType == 1020) {
                    shopDetailsView.showToast(settlementSuccessBean.note);
                    shopDetailsView.reflushShopDetails();
                } else {
                    shopDetailsView.settlementConfirmSuccess(settlementBean);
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
				shopDetailsView.settlementConfirmFaield();
			}

		}, settlementBean));
	}

    /**
     * Sends productId, collectFlag and merchantId to collectProduct, and picks the toast and
     * callback from collectFlag alone, not from the response.
     */
    public void updateCollection(final String productId, final String collectFlag, final String merchantId) {
        loadingDialog.show(true, false, false);
        addSubscription(collectionModel.collectProduct(new ApiSubscriber<CollectionSuccessBean>() {
            @Override
            public void onNext(CollectionSuccessBean o) {
                handleCollection(o);
            }

            private void handleCollection(CollectionSuccessBean s) {
                // "1" selects collect, and any other value, including null, selects cancel;
                // "1".equals avoids a NullPointerException when collectFlag is null.
                if ("1".equals(collectFlag)) {
                    shopDetailsView.showToast("收藏成功");
	                shopDetailsView.collectionSuccess();
                } else {
                    shopDetailsView.showToast("取消收藏成功");
	                shopDetailsView.cancelCollectionSuccess();
                }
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

        }, productId, collectFlag, merchantId));
    }

	/**
	 * 查询可领取的优惠券
	 * @param couponsRequestParams
	 */
	public void loadCoupons(CouponsRequestParams couponsRequestParams) {
		// Fetches the coupons matching couponsRequestParams and hands the list to initGetCoupons
		// unchanged; failures only close the dialog.
		loadingDialog.show(true, false, false);
		addSubscription(couponsModel.queryCouponsByProduct(new ApiSubscriber<List<CouponsBean>>() {

			@Override
			public void onNext(List<CouponsBean> o) {
				handleCoupons(o);
			}

			private void handleCoupons(List<CouponsBean> datas) {
				shopDetailsView.initGetCoupons(datas);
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

		}, couponsRequestParams));
	}
}
