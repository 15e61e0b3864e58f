/*
 * Loads a paged list of an activity's promotion products into a PromotionView and adds products to
 * the cart. loadPromotions and refreshPromotions fetch page 1 with size 10 and reset the paging
 * state, while loadMorePromotions advances currentPage up to totalPages and rolls it back on
 * failure. attachView must run first, as it sets the view and builds the loading dialog;
 * detachView also detaches the model.
 */
package com.ixrabex.shop.shopcart.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.ApiException;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.shopcart.model.biz.PromotionApiImpl;
import com.ixrabex.shop.shopcart.model.bean.PromotionBean;
import com.ixrabex.shop.shopcart.view.PromotionView;
import com.ixrabex.shop.shopdetails.model.bean.AddShopCartSuccessBean;

public class PromotionPresenter extends BasePresenter {

	private Context context;
	private PromotionView view;
	private LoadingDialog loadingDialog;
	private PromotionApiImpl model;

	/**
	 * loadingMore blocks overlapping next-page requests; currentPage is the last page requested,
	 * and totalPages comes from the latest page-1 response.
	 */
	private boolean loadingMore = false;
	private int currentPage = 1;
	private int totalPages = 1;

	public PromotionPresenter(Context context) {
		this.context = context.getApplicationContext();
		this.model = new PromotionApiImpl(this.context);
	}

	@Override
	public void attachView(@NonNull IBaseView view) {
		super.attachView(view);
		this.view = (PromotionView) view;
		// The view must also be an Activity, since it is cast to one for the dialog.
		this.loadingDialog = new LoadingDialog.Builder(context).setModal(false).setCancelable(true)
				.activity((Activity) this.view).margin(DisplayUtils.dip2px(context, 50) + 1, 0)
				.padding(0, DisplayUtils.dip2px(context, 50) + 1).build();
	}

	@Override
	public void detachView() {
		super.detachView();
		model.detachBiz();
		loadingDialog.clear();
	}

	/**
	 * 加载促销商品
	 */
	public void loadPromotions(String shopId, String activityId) {
		loadingDialog.show(true, false, true);
		addSubscription(model.getActivityProducts(new ApiSubscriber<PromotionBean>() {
			@Override
			public void onNext(PromotionBean beans) {
				totalPages = beans.getPages();
				currentPage = 1;
				view.initViews(beans);
			}

			@Override
			public void onCompleted() {
				loadingDialog.dismiss();
			}
			
			@Override
			public void onError(Throwable e) {
				super.onError(null);
				// An ApiException with code 1002 or 1006 shows the promotion-end page; any other
				// error, API or not, shows the no-network view.
				if(e instanceof ApiException){
					ApiException exception = (ApiException) e;
					if(exception.code == 1002 || exception.code == 1006){
						view.showPromotionEndPage();
					}else{
						view.noNetWork();
					}
				}else{
					view.noNetWork();
				}
				loadingDialog.dismiss();
			}
		}, activityId, shopId, "1", "10"));
	}

	/**
	 * 加载更多的促销商品
	 */
	public void loadMorePromotions(String shopId, String activityId) {
		// Example: with currentPage 1 and totalPages 3, successive calls, each after the previous
		// completes, request pages 2 and 3, and a further call returns here; a failed request
		// decrements currentPage so the same page is asked for next time.
		if (loadingMore || currentPage >= totalPages) {
			return;
		}
		loadingMore = true;
		currentPage++;
		addSubscription(model.getActivityProducts(new ApiSubscriber<PromotionBean>() {
			@Override
			public void onNext(PromotionBean beans) {
				view.queryMoreSuccess(beans);
			}

			@Override
			public void onCompleted() {
				loadingMore = false;
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				currentPage--;
				loadingMore = false;
			}
		}, activityId, shopId, String.valueOf(currentPage), "10"));
	}

	/**
	 * 刷新促销商品
	 */
	public void refreshPromotions(String shopId, String activityId) {
		// No dialog here; onRefreshComplete ends the view's refresh indicator on either outcome.
		addSubscription(model.getActivityProducts(new ApiSubscriber<PromotionBean>() {
			@Override
			public void onNext(PromotionBean beans) {
				totalPages = beans.getPages();
				currentPage = 1;
				view.initViews(beans);
			}

			@Override
			public void onCompleted() {
				view.onRefreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				view.onRefreshComplete();
			}
		}, activityId, shopId, "1", "10"));
	}

	/**
	 * 促销页面加入购物车
	 * 
	 * @param productId
	 *            商品id
	 * @param skuId
	 *            skuId
	 */
	public void addToCart(String productId, String skuId) {
		loadingDialog.show(true, false, false);
		addSubscription(model.addToCart(new ApiSubscriber<AddShopCartSuccessBean>() {
			@Override
			public void onNext(AddShopCartSuccessBean beans) {
				view.addShopCartSuccess();
				// The response's serialNumber is saved only when no session id is stored and the
				// response carries a non-empty one.
				if (TextUtils.isEmpty(PublicDataUtils.getInstance(context).getJsessionId())
						&& !TextUtils.isEmpty(beans.serialNumber)) {
					PublicDataUtils.getInstance(context).setSerialNumber(beans.serialNumber);
				}
				// Cart listeners receive a CartUpdateEvent with type -1 and a CartCountEvent with
				// the returned count.
				RxBus.getDefault().send(new CartUpdateEvent());
				RxBus.getDefault().send(new CartCountEvent(beans.count));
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
				// On failure the dialog is dismissed before the view is told.
				view.addShopCartFaield();
			}
		}, productId, skuId));
	}
}
