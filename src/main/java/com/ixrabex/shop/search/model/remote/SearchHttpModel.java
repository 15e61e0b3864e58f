/*
 * Sends a search suggestion request as a POST. The keyword and the session id are packed into a
 * request string carried in the req header. The returned Subscription lets the caller cancel the
 * request.
 */
package com.ixrabex.shop.search.model.remote;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;

import rx.Subscriber;
import rx.Subscription;

public class SearchHttpModel implements SearchModel {

	@Override
	public Subscription search(Subscriber subscriber, String key) {
		String params = new RequestParams.Builder(AppContext.getContext())
				.setSchema("searchEs")
				.setType("suggest")
				.setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
				.putData("ver", key)
				.putData("key", key)
				.build()
				.toString();

		return new ApiClient.Builder(AppContext.getContext())
				.baseUrl2("https://app.shop.example/")
				.apiPath("search/searchEs/suggest")
				.addHeader("req", params)
				.connectTimeout(60000L)
				.enableLogging(false)
				.build2()
				.post(subscriber);

	}
}
