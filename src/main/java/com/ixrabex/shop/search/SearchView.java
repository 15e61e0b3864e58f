/*
 * Callback through which the search presenter hands a search result to the screen.
 */
package com.ixrabex.shop.search;

import cn.com.quademex.base.IBaseView;

import com.ixrabex.shop.search.model.bean.SearchResultBean;

public interface SearchView extends IBaseView {

	void onSearchResult(SearchResultBean result);

}
