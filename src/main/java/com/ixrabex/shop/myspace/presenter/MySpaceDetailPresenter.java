/*
 * Fetches the personal space detail and shows it on MySpaceDetailView. The biz is created when the
 * presenter is constructed and the view is set in attachView. getMySpaceDetail registers one
 * subscription whose success and error callbacks forward to the view.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.MySpaceDetailBiz;
import com.ixrabex.shop.myspace.model.api.MySpaceDetailBizImpl;
import com.ixrabex.shop.myspace.model.bean.MySpaceDetailBean;
import com.ixrabex.shop.myspace.view.MySpaceDetailView;

public class MySpaceDetailPresenter extends BasePresenter {
    
    MySpaceDetailView view;
    MySpaceDetailBiz biz;
    
    /**
     * Creating the biz in the constructor means it exists even before attachView, unlike
     * ForgetPwdPresenter.
     */
    public MySpaceDetailPresenter() {
        biz = new MySpaceDetailBizImpl();
    }
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (MySpaceDetailView) view;
    }
    
    public void getMySpaceDetail() {
        addSubscription(biz.getMySpaceDetail(new ApiSubscriber<MySpaceDetailBean>() {
            @Override
            public void onNext(MySpaceDetailBean object) {
                onDetailReceived(object);
                
            }
            
            public void onDetailReceived(MySpaceDetailBean bean) {
                view.onGetSuccess(bean);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGetError(e);
            }
        }));
    }
}
