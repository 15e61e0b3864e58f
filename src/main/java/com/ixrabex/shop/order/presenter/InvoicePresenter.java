/*
 * Reads the customer's invoice details and saves new ones through the invoice API, reporting to an
 * attached InvoiceView. Each call hands the model an ApiSubscriber together with its arguments,
 * and success and failure each map to one view method. attachView stores the cast view that both
 * callbacks use, so it must be called first.
 */
package com.ixrabex.shop.order.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.order.order.model.api.InvoiceApi;
import com.ixrabex.shop.order.order.model.api.InvoiceApiImpl;
import com.ixrabex.shop.order.order.model.bean.InvoiceBean;
import com.ixrabex.shop.order.view.InvoiceView;

import java.util.HashMap;

public class InvoicePresenter extends BasePresenter {
    private InvoiceApi model;
    InvoiceView view;

    public InvoicePresenter() {
        model = new InvoiceApiImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (InvoiceView) view;
    }

    public void loadInvoice() {
        model.getInvoice(new ApiSubscriber<InvoiceBean>() {

            @Override
            public void onNext(InvoiceBean invoiceBean) {
                // The bean is passed to the view unchanged, with no null or content check here.
                showInvoice(invoiceBean);
            }

            public void showInvoice(InvoiceBean bean) {
                view.onGetInvoiceSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetInvoiceError(e);
            }
        });
    }


    /**
     * The six strings are passed to addInvoice in the order given, with no checks here.
     */
    public void saveInvoice(String customerId, String type, String title, String bankName, String bankAccount, String phoneNum) {
        model.addInvoice(new ApiSubscriber<HashMap<String, String>>() {

            @Override
            public void onNext(HashMap<String, String> map) {
                handleSaveResult(map);
            }

            public void handleSaveResult(HashMap<String, String> map) {
                // The new invoice's id is read from the "invoiceId" key of the response map; if
                // that key is absent, the view receives null.
                view.onSaveInvoiceSuccess(map.get("invoiceId"));
            }

            @Override
            public void onError(Throwable e) {
                // The error goes straight to the view; super.onError is not called on this path.
                view.onSaveInvoiceError(e);
            }
        }, customerId, type, title, bankName, bankAccount, phoneNum);
    }


}
