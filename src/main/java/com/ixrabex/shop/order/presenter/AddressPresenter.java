/*
 * Loads, reloads and deletes the user's saved addresses through the address read API and hands
 * results to an attached AddressView. attachView must run first because every callback reads the
 * stored view. loadAddressList and reloadAddressList issue the same list request with the same
 * success and error paths, so a caller can use either one for a first load or a refresh.
 * Subscriptions are registered with the base presenter through addSubscription, and detachView
 * drops the model after the base detach.
 */
package com.ixrabex.shop.order.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.order.order.model.api.AddressReadApi;
import com.ixrabex.shop.order.order.model.api.AddressReadApiImpl;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.view.AddressView;

import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter {
    private AddressReadApi model;
    private AddressView view;

    public AddressPresenter() {
        model = new AddressReadApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (AddressView) view;
    }

    public void loadAddressList() {
        addSubscription(model.getAddressList(new ApiSubscriber<List<AddressBean>>() {

            @Override
            public void onNext(List<AddressBean> addressBeen) {
                // The list is passed on as received, so an empty list goes to
                // onGetAddressListSuccess like any other; this presenter performs no empty check.
                showAddresses(addressBeen);
            }

            @Override
            public void onError(Throwable e) {
                // The full throwable is passed on, whereas a failed delete reaches the view with
                // no error detail.
                view.onGetAddressError(e);
            }


            public void showAddresses(List<AddressBean> addr) {
                view.onGetAddressListSuccess(addr);
            }
        }));
    }

    public void reloadAddressList() {
        addSubscription(model.getAddressList(new ApiSubscriber<List<AddressBean>>() {
            @Override
            public void onNext(List<AddressBean> addressBeen) {
                showAddresses(addressBeen);
            }

            @Override
            public void onError(Throwable throwable) {
                view.onGetAddressError(throwable);
            }

            public void showAddresses(List<AddressBean> addressBeen) {
                view.onGetAddressListSuccess(addressBeen);
            }
        }));
    }

    public void deleteAddress(String id) {
        addSubscription(model.deleteAddress(new ApiSubscriber<Map>() {
            @Override
            public void onNext(Map map) {
                view.onDeleteAddressSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber sees the error first, and then the view is told only that
                // the delete failed.
                super.onError(e);
                view.onDeleteAddressError();
            }
        }, id));
    }

    @Override
    public void detachView() {
        super.detachView();
        model = null;
    }


}
