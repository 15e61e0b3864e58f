/*
 * Sends a pay password through JudgePasswordBiz and reports the result to SetPwdView. The biz is
 * created in the constructor and the view is set in attachView, which must run before
 * setPayPassword because the callbacks use it.
 */
package com.ixrabex.shop.myspace.presenter;

import android.support.annotation.NonNull;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;

import com.ixrabex.shop.myspace.model.api.JudgePasswordBiz;
import com.ixrabex.shop.myspace.model.api.JudgePasswordBizImpl;
import com.ixrabex.shop.myspace.model.bean.SetPwdResultBean;
import com.ixrabex.shop.myspace.view.SetPwdView;

public class SetPwdPresenter extends BasePresenter {
    SetPwdView view;
    JudgePasswordBiz biz;
    
    public SetPwdPresenter() {
        biz = new JudgePasswordBizImpl();
    }
    
    @Override
    public void attachView(@NonNull IBaseView view) {
        super.attachView(view);
        this.view = (SetPwdView) view;
    }
    
    /**
     * payPwd is passed unchanged as the second argument to judgePassword. The subscriber is the
     * first argument, the reverse of the ForgetPwdBiz order.
     */
    public void setPayPassword(String payPwd) {
        addSubscription(biz.judgePassword(new ApiSubscriber<SetPwdResultBean>() {
            @Override
            public void onNext(SetPwdResultBean object) {
                onSetPwdReceived(object);
            }
            
            public void onSetPwdReceived(SetPwdResultBean bean) {
                view.onSetPwdSuccess(bean);
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSetPwdError(e);
            }
        }, payPwd));
    }
}
