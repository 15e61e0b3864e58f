/*
 * Opens the customer-service chat either for a shop or directly. For a shop it first fetches the
 * service settings for a uid. Both paths read the stored user JSON through PublicDataUtils, parse
 * it with Gson into a UserBean for the avatar, and pass the stored member id to
 * CustomerUtils.startCustomerService. attachView must run before contactShop, because it creates
 * the dialog that contactShop shows.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.customer.CustomerUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.api.CustomerServiceBiz;
import com.ixrabex.shop.usercenter.model.api.CustomerServiceImpl;
import com.ixrabex.shop.usercenter.model.bean.CustomerServiceBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;

/**
 * @desc  用户中心客户服务相关功能
 */
public class CustomerServicePresenter extends BasePresenter {

    private CustomerServiceBiz customerServiceModel;

    private Context context;

    private LoadingDialog loadingDialog;

    public CustomerServicePresenter(Context context) {

        this.context = context;
        customerServiceModel = new CustomerServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView iBaseView) {
        super.attachView(iBaseView);

        // Rebuilt on every attach and tied to the attached view cast to Activity, so the view must
        // be an Activity; both margins are 50 dp, the second plus one pixel.
        loadingDialog = new LoadingDialog.Builder(context)
                .setModal(true)
                .setCancelable(false)
                .activity((Activity) iBaseView)
                .margin(DisplayUtils.dip2px(context, 50), DisplayUtils.dip2px(context, 50) + 1)
                .build();
    }

    /**
     * uid is the last argument of the settings request; the dialog stays up until onCompleted or
     * onError.
     */
    public void contactShop(String uid){

        loadingDialog.show(true, false, false);

        addSubscription(customerServiceModel.loadCustomerService(new ApiSubscriber<CustomerServiceBean>() {
            @Override
            public void onNext(CustomerServiceBean o) {

                handleCustomerService(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }

            void handleCustomerService(CustomerServiceBean customerServiceBean) {

                String appKey = customerServiceBean.getAppKey();

                // With an empty app key no chat is opened; the user only gets a short toast.
                if (StringUitls.isEmpty(appKey)) {

                    Toast.makeText(context, "该商家暂未开通客服服务", Toast.LENGTH_SHORT).show();
                }else {
                    // The stored user JSON supplies only the avatar; the chat title is the shop
                    // name from the response.
                    String userStr = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
                    Gson gson = new Gson();
                    com.ixrabex.shop.usercenter.model.bean.UserCenterBean.UserBean user = gson.fromJson(userStr, UserCenterBean.UserBean.class);

                    CustomerUtils.startCustomerService(context,
                            appKey, PublicDataUtils.getInstance(context
                                    .getApplicationContext()).getMemberId(),
                            user.getMemberAvatar(), customerServiceBean.getShopName());
                }
            }
        }, uid));
    }

    /**
     * Uses the three-argument startCustomerService without an app key or shop name, and needs no
     * request or dialog.
     */
    public void contactCustomerService(){

        String userStr = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
        Gson gson = new Gson();
        UserCenterBean.UserBean user = gson.fromJson(userStr, UserCenterBean.UserBean.class);

        CustomerUtils.startCustomerService(context
                , PublicDataUtils.getInstance(context.getApplicationContext()).getMemberId(),
                user.getMemberAvatar());
    }

}
