/*
 * Presenter for the home channel screen. Each method builds a request body from a schema, a type,
 * the stored session id and its own data, sends it as the "req" header of a POST through
 * ApiClient, and registers the subscription with the base presenter. Results go back through the
 * view captured in attachView, so attachView must run before any load call or the callbacks will
 * reach a null view. Channel data, the red envelope countdown and favourite changes each report
 * through their own view methods.
 */
package com.ixrabex.shop.home.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.PublicDataUtils;

import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RedEnvelopeBean;
import com.ixrabex.shop.home.view.RedEnvelopeView;
import com.ixrabex.shop.usercenter.model.bean.CollectionSuccessBean;

/**
 * 首页频道数据、抢红包倒计时、推荐商品收藏
 */
public class HomeListPresenter extends BasePresenter {

    private RedEnvelopeView view;

    @Override
    public void attachView(@NonNull IBaseView iView) {
        super.attachView(iView);
        // Because of this cast, only a RedEnvelopeView can be attached; any other IBaseView throws
        // ClassCastException here.
        this.view = (RedEnvelopeView) iView;
    }

    /**
     * 频道数据
     *
     * @param pageNo          页数，第一页带轮播图、广告位和专题
     * @param recommendPageNo 推荐商品页数
     */
    public void loadHomeList(String channelId, String pageNo, String recommendPageNo) {
        // pageNo and recommendPageNo are sent as given, so the two counters can advance
        // independently.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("homeApi")
                .setType("queryHomeList")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("channelId", channelId)
                .putData("pageNo", pageNo)
                .putData("recommendPageNo", recommendPageNo).build().toString();
        addSubscription(new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.shop.example/")
                .apiPath("search/homeApi/queryHomeList")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(new ApiSubscriber<HomeListBean>() {
                    @Override
                    public void onNext(HomeListBean homeListBean) {
                        view.onResult(homeListBean);
                    }

                    // Under RxJava's contract the view gets either onComplete or onError, never
                    // both, for one request.
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two error handlers, this one does not call
                        // super.onError, so the base subscriber's own error handling is skipped.
                        view.onError(e);
                    }
                }));
    }

    /**
     * 抢红包：下一场的倒计时和金额，没有时为 null
     */
    public void loadRedEnvelope() {
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("redEnvelopeApi")
                .setType("queryRedEnvelope")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .build().toString();
        addSubscription(new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.shop.example/")
                .apiPath("act/redEnvelopeApi/queryRedEnvelope")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(new ApiSubscriber<RedEnvelopeBean>() {
                    @Override
                    public void onNext(RedEnvelopeBean redEnvelopeBean) {
                        view.onGetRedEnvelope(redEnvelopeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling runs, the view still receives null, the
                        // same value that means no upcoming round, so the view handles failure and
                        // no round the same way.
                        view.onGetRedEnvelope(null);
                    }
                }));
    }

    /**
     * 收藏或取消收藏商品
     *
     * @param state 1 收藏，0 取消收藏
     * @param type  1 商品
     */
    public void changeCollection(final String productId, final String state, String type) {
        // opeId, flag and type are the request's keys for the product id, the state and the target
        // kind.
        String requestBody = new RequestParams.Builder(AppContext.getContext())
                .setSchema("favorite")
                .setType("saveOrUpdate")
                .setJsessionId(PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId())
                .putData("opeId", productId)
                .putData("flag", state)
                .putData("type", type).build().toString();
        // The favourite call goes to a different base address and path from the two home queries.
        addSubscription(new ApiClient.Builder(AppContext.getContext())
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/favorite/saveOrUpdate")
                .addHeader("req", requestBody)
                .enableLogging(false)
                .build2()
                .post(new ApiSubscriber<CollectionSuccessBean>() {
                    @Override
                    public void onNext(CollectionSuccessBean collectionSuccessBean) {
                        // Any state other than "1", not just "0", is reported as a cancellation.
                        if ("1".equals(state)) {
                            view.collectionSuccess(productId);
                        } else {
                            view.cancelCollectionSuccess(productId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed favourite change reports through the same onError as channel
                        // loading, so the view cannot tell the two apart by callback alone.
                        view.onError(e);
                    }
                }));
    }
}
