/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.ixrabex.shop.usercenter.model.bean;

import cn.com.quademex.base.BaseBean;

public class CollectionSuccessBean extends BaseBean {
}
