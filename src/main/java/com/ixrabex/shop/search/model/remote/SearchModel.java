package com.ixrabex.shop.search.model.remote;

import rx.Subscriber;
import rx.Subscription;

public interface SearchModel {
	/**
	 * 商品搜索
	 *
	 * @param subscriber Subscriber
	 * @param key        搜索关键字
	 */
	Subscription search(Subscriber subscriber, String key);
}
