/*
 * Single-method callback with a no-argument onUpdate and no supertype.
 */
package com.ixrabex.shop.usercenter.view;

public interface SimpleCallback {

    void onUpdate();

}
