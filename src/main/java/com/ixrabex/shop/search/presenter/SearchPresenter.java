/*
 * Runs a search through SearchHttpModel and passes each parsed SearchResultBean to the attached
 * SearchView. attachView must come before search, because results are sent to the cast view field.
 */
package com.ixrabex.shop.search.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.search.SearchView;
import com.ixrabex.shop.search.model.remote.SearchHttpModel;
import com.ixrabex.shop.search.model.remote.SearchModel;
import com.ixrabex.shop.search.model.bean.SearchResultBean;

public class SearchPresenter extends BasePresenter {
	private SearchView view;
	private SearchModel model;

	public SearchPresenter() {
		this.model = new SearchHttpModel();
	}

	@Override
	public void attachView(@NonNull IBaseView view) {
		super.attachView(view);
		this.view = (SearchView) view;
	}

	public void search(String key) {
		// Called before each new request is added through addSubscription. SearchActivity calls
		// search on every text change, and its own currKey check ignores results for older
		// keywords.
		onUnsubscribe();
		ApiSubscriber subscriber = new ApiSubscriber<SearchResultBean>() {
			@Override
			public void onNext(SearchResultBean value) {
				handleResult(value);
			}

			public void handleResult(SearchResultBean result) {
				SearchPresenter.this.view.onSearchResult(result);
			}
		};
		addSubscription(model.search(subscriber, key));
	}

	@Override
	public void detachView() {
		super.detachView();
		this.model = null;
	}
}
