/*
 * Callbacks for logout, reading the cache and clearing it, with both cache results arriving as
 * strings.
 */
package com.ixrabex.shop.usercenter.view;

import cn.com.quademex.base.IBaseView;

public interface CacheView extends IBaseView {

    void loginOutSuccess();

    void cleanCacheSuccess(String result);

    void getCacheSuccess(String result);
}
