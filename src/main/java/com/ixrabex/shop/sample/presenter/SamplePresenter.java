/*
 * Connects a ResultView to SampleBiz for the sample calls. attachView must run before any request
 * method, because it casts the view to ResultView and creates the SampleBizImpl from the
 * constructor's context. Each request method passes an ApiSubscriber that shows a toast on
 * success, and getCity also hands the result to the view. Every returned Subscription is passed to
 * addSubscription. detachView clears the view and context but keeps the model.
 */
package com.ixrabex.shop.sample.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.com.quademex.base.BaseBean;
import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.sample.model.bean.TextFieldsBean;
import com.ixrabex.shop.sample.model.biz.SampleBiz;
import com.ixrabex.shop.sample.model.biz.SampleBizImpl;
import com.ixrabex.shop.sample.view.ResultView;

import rx.Subscription;

public class SamplePresenter extends BasePresenter {
    private ResultView view;
    private Context context;

    //声明biz对象
    private SampleBiz model;

    public SamplePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull IBaseView baseView) {
        super.attachView(baseView);
        // This cast throws ClassCastException if the attached view is not a ResultView.
        view = (ResultView) baseView;
        // A new biz is built on every attach from the context stored at that moment, and
        // detachView sets that context to null.
        model = new SampleBizImpl(context);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
        context = null;
    }

    public void getCity() {
        Subscription subscription = model.getCity(new ApiSubscriber<BaseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left entirely to ApiSubscriber's own onError.
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean o) {
                handleResult(o);
            }

            // Called from onNext. This is the only handler in the class that passes the bean to
            // the view; the others only show a toast.
            public void handleResult(BaseBean baseBean) {
                Toast.makeText(context, "Get Success", Toast.LENGTH_SHORT).show();
                view.showResult(baseBean);
            }
        }, "朝阳", "bj");
        addSubscription(subscription);
    }

    public void postEvaluation() {
        Subscription subscription = model.postEvaluation(new ApiSubscriber<BaseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean o) {
                handleResult(o);
            }

            public void handleResult(BaseBean bean) {
                Toast.makeText(context, "Post Success", Toast.LENGTH_SHORT).show();
            }
        }, "朝阳", "bj");
        addSubscription(subscription);
    }

    public void uploadPhoto() {
        // There is no onError override here, so failures go to ApiSubscriber's default handling.
        Subscription subscription = model.uploadPhoto(new ApiSubscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseBean o) {
                handleResult(o);
            }

            public void handleResult(BaseBean bean) {
                Toast.makeText(context, "UpFile Success", Toast.LENGTH_LONG).show();
            }
        }, "朝阳", "bj");
        addSubscription(subscription);
    }

    public void login() {
        // login takes no city arguments, and its subscriber receives a TextFieldsBean instead of a
        // BaseBean.
        Subscription subscription = model.login(new ApiSubscriber<TextFieldsBean>() {
            @Override
            public void onNext(TextFieldsBean o) {
                handleResult(o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleResult(TextFieldsBean bean) {
                Toast.makeText(context, "Test Success", Toast.LENGTH_SHORT).show();

            }
        });

        addSubscription(subscription);
    }
}
