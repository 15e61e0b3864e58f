/*
 * Sends new and edited addresses to the address write API and reports each outcome to an attached
 * AddEditView. attachView casts and stores the view that both request callbacks read, so it must
 * run before addAddress or editAddress. Each request's subscription goes to addSubscription in the
 * base presenter. detachView clears the model reference after the base detach.
 */
package com.ixrabex.shop.order.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.order.order.model.api.AddressWriteApi;
import com.ixrabex.shop.order.order.model.api.AddressWriteApiImpl;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.view.AddEditView;

import java.util.Map;

public class AddressEditPresenter extends BasePresenter {


    private AddressWriteApi model;

    private AddEditView view;

    public AddressEditPresenter() {
        model = new AddressWriteApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        // The cast throws ClassCastException if the attached view does not implement AddEditView.
        this.view = (AddEditView) view;
    }

    public void reset(){

    }

    public void resetWith(String name, String phone){

    }

    public void addAddress(AddressBean addr) {
        addSubscription(model.addAddress(new ApiSubscriber<Map>() {

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the view, so a throwable without a message
                // is reported as null.
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(Map map) {
                // The response map is ignored, so any emitted value counts as a successful add;
                // editAddress treats its response the same way.
                view.onAddFinished();
            }
        }, addr));
    }

    public void editAddress(AddressBean addr) {
        addSubscription(model.editAddress(new ApiSubscriber<Map>() {

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(Map map) {
                view.onEditFinished();
            }
        }, addr));
    }


    @Override
    public void detachView() {
        super.detachView();
        model = null;
    }
}
