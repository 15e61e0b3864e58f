/*
 * Handles phone and WeChat sign-in for a LoginVerificationView. It requests SMS codes, optionally
 * after an image-code dialog, and voice codes; it runs a 60-second countdown after an SMS request
 * and submits either phone plus code or WeChat credentials. A successful sign-in goes through
 * saveLoginInfo, which stores the session id, member id, login state and user JSON, broadcasts the
 * user and a cart event on RxBus, and sets up customer service and statistics. One constructor
 * takes an RxFragment and the other an RxFragmentActivity, and the countdown binds its lifetime to
 * whichever was given. attachView must run before any request, because it stores the view and
 * builds the loading dialog.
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
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.customer.CustomerUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.shopcart.event.CartUpdateEvent;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.model.api.AccountServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UserCenterBiz;
import com.ixrabex.shop.usercenter.model.bean.ImageVerifyCodeBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.LoginVerificationView;
import com.ixrabex.shop.usercenter.view.activity.WeChatBindMobileActivity;
import com.ixrabex.shop.usercenter.view.dialog.ImageVerifyCodeDialog;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * @desc  用户登录的相关功能
 */

public class LoginPresenter extends BasePresenter{

    private UserCenterBiz loginModel;

    private Context context;

    /**
     * Each constructor sets one of activity and fragment; startCountDown uses fragment when it is
     * non-null and activity otherwise.
     */
    private RxFragmentActivity activity;

    private RxFragment fragment;

    private LoginVerificationView loginView;

    /**
     * Kept so a failed SMS request or cancelCountDown can stop the running countdown.
     */
    private Subscription countDownSubscription;

    private LoadingDialog loadingDialog;

    /**
     * attachBiz is called on the new model here and is matched by detachBiz in detachView.
     */
    public LoginPresenter(Context context, RxFragment rxFragment) {
        this.context = context;
        loginModel = new AccountServiceImpl();
        loginModel.attachBiz();
        fragment = rxFragment;
    }

    public LoginPresenter(Context context, RxFragmentActivity activity) {
        this.context = context;
        loginModel = new AccountServiceImpl();
        loginModel.attachBiz();
        this.activity = activity;
    }

    @Override
    public void attachView(@NonNull IBaseView iBaseView) {

        super.attachView(iBaseView);
        // The dialog is anchored to the constructor context cast to Activity, not to the view, so
        // that context must be an Activity even when a fragment is used; the view is cast to
        // LoginVerificationView on every attach.
        if(loadingDialog == null)
            loadingDialog = new LoadingDialog.Builder(context)
                    .setModal(true)
                    .activity((Activity) context)
                    .setCancelable(false)
                    .margin(0, DisplayUtils.dip2px(context, 50) + 1)
                    .build();
        loginView = (LoginVerificationView) iBaseView;
    }

    /**
     * 申请验证码
     * @param phoneNumber
     * @param needImageVerification
     * @param serial
     */
    public void requestVerificationCode(String phoneNumber, boolean needImageVerification,String serial){

        // An empty phone number ends here with onPhoneEmpty. Otherwise the image check, when
        // required, runs first, and the SMS is sent only after it passes.
        if (!StringUitls.isEmpty(phoneNumber)){

            if (needImageVerification)
                showImageVerifyDialog(phoneNumber,serial);
            else
                sendVerificationCode(phoneNumber,serial);
        }else
            loginView.onPhoneEmpty();
    }

    /**
     * 发送手机验证码
     * @param phoneNumber
     * @param serial
     */
    private void sendVerificationCode(final String phoneNumber,String serial){

        // The countdown starts before the request is sent, so resending is locked at once; onError
        // below cancels it if the request fails.
        startCountDown();

        // Sends phoneNumber and serial; a delivered result is reported to the view as
        // onVerificationSuccess.
        addSubscription(loginModel.changePassword(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {

                loginView.onVerificationSuccess();
            }

            // Nothing is needed on completion; the countdown ends on its own schedule.
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onCountDownCompleted is called by hand because unsubscribing does not trigger
                // the countdown observer's onCompleted, and the view must be told the countdown
                // ended so the user can retry.
                if (countDownSubscription != null){

                    countDownSubscription.unsubscribe();
                    loginView.onCountDownCompleted();
                }
            }
        }, phoneNumber , serial));
    }

    /**
     * 发送语音验证码
     * @param phoneNumber
     */
    public void requestVoiceCode(String phoneNumber){

        // requestVoiceCode and requestRingCode make the same model call and differ only in the
        // last argument, "1" here and "5" there. On error only the base handling runs and the view
        // gets no callback.
        addSubscription(loginModel.loadUserInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                loginView.onSpeechVerificationSuccess();
            }

            @Override
            public void onCompleted() {
                loginView.onSpeechVerificationCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        } , phoneNumber , "1"));
    }

    /**
     * 发送语音验证码（类型 5）
     * @param phoneNumber
     */
    public void requestRingCode(String phoneNumber){

        addSubscription(loginModel.loadUserInfo(new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                loginView.onSpeechVerificationSuccess();
            }

            @Override
            public void onCompleted() {
                loginView.onSpeechVerificationCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        } , phoneNumber , "5"));
    }

    /**
     * 展示输入图形验证码的界面
     * @param phoneNumber
     * @param serial
     */
    private void showImageVerifyDialog(final String phoneNumber,final String serial){

        // The image code data is fetched synchronously and its code and image URL go to the
        // dialog, which reports through the callback whether the input passed.
        ImageVerifyCodeBean verifyInfo = loginModel.loadImageVerifyCode();
        ImageVerifyCodeDialog dialog = new ImageVerifyCodeDialog(context,
                verifyInfo.code, verifyInfo.imgUrl);

        dialog.setCallback(new ImageVerifyCodeDialog.VerifyCodeCallback() {
            @Override
            public void onVerified() {
                // 调用发送验证码的接口
                sendVerificationCode(phoneNumber,serial);
            }

            @Override
            public void onVerifyFailed() {
                // 图形验证码填写错误
                Toast.makeText(context, "验证码错误，请重新填写", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * 验证并登陆
     * @param num
     * @param verifyCode
     */
    public void login(final String num, String verifyCode){

        // The phone is checked before the code, so with both empty only onPhoneEmpty fires.
        if (StringUitls.isEmpty(num))
            loginView.onPhoneEmpty();
        else if (StringUitls.isEmpty(verifyCode))
            loginView.onVerificationEmpty();
        else {
            loadingDialog.show(true, false, false);

            // Sends num and verifyCode. onError passes the error straight to the view without
            // calling the base handler, and both end paths dismiss the dialog.
            addSubscription(loginModel.updateUserInfoField(new ApiSubscriber<UserInfomationBean>() {
                @Override
                public void onNext(UserInfomationBean o) {

                    handleLoginInfo(o);
                }

                @Override
                public void onCompleted() {

                    loginView.onLoginCompleted();
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {

                    loginView.onError(e);
                    loadingDialog.dismiss();
                }

                // Saves the session first and sets login mode 1 before the view moves on;
                // wechatLogin sets mode 2 at the same step.
                void handleLoginInfo(UserInfomationBean userInfomationBean) {

                    saveLoginInfo(userInfomationBean);

                    PublicDataUtils.getInstance(context
                            .getApplicationContext()).setLoginSuccessMode(1);
                    loginView.onLoginNext(userInfomationBean);
                }
            }, num, verifyCode));
        }
    }

    /**
     * 启动发送验证码倒计时功能
     */
    private void startCountDown(){
        // Ticks once a second and stops after 60 ticks, each mapped to 59 minus its index, so the
        // view sees 59, 58, … 0 over about a minute and then onCompleted.
        Observable<Long> countDownObservable =
                Observable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                // Example: tick 0 gives 60 - 1 - 0 = 59, and tick 59 gives 0.
                                return 60 - 1 - aLong;
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                                // Runs at subscribe time, so the view hears of the start about a
                                // second before the first tick.
                                loginView.onCountDownStart();
                            }
                        })
                        .compose(fragment != null ? fragment.<Long>bindUntilEvent(FragmentEvent.DESTROY) : activity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread());
        // The chain ends when the bound fragment or activity is destroyed, and values arrive on
        // the main thread so the observer can update the view; the subscription is kept for
        // cancelling.
        countDownSubscription = countDownObservable.subscribe(new Observer() {
            @Override
            public void onCompleted() {

                loginView.onCountDownCompleted();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                // The raw Observer receives Object, so the value is cast back to the Long produced
                // by the map.
                loginView.onCountDownNext((Long) o);
            }
        });
    }

    /**
     * 微信登录
     * @param openId
     * @param accessToken
     * @param nickName
     * @param headImg
     */
    public void wechatLogin(String openId, String accessToken, String nickName, String headImg){

        // openId, accessToken, nickName and headImg are sent in one request while the modal dialog
        // shows.
        loadingDialog.show(true, false, false);

        addSubscription(loginModel.updateUserInfo(new ApiSubscriber<UserInfomationBean>() {
            @Override
            public void onNext(UserInfomationBean o) {

                handleWechatLogin(o);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                loadingDialog.dismiss();
                loginView.onError(e);
            }

            @Override
            public void onCompleted() {

                super.onCompleted();
                loadingDialog.dismiss();
            }

            void handleWechatLogin(UserInfomationBean userInfomationBean) {

                // An account not yet bound to a phone opens the binding screen with the returned
                // code and is neither saved nor marked logged in. Any other account follows the
                // phone-login save path with mode 2.
                if (userInfomationBean.isNeverBindMobile()) {

                    WeChatBindMobileActivity.start(context, userInfomationBean.getCode());
                }else {

                    saveLoginInfo(userInfomationBean);

                    PublicDataUtils.getInstance(context
                            .getApplicationContext()).setLoginSuccessMode(2);
                    loginView.onLoginNext(userInfomationBean);
                }
            }
        }, openId, accessToken, nickName, headImg));

    }

    @Override
    public void detachView() {

        // detachBiz releases the model before the reference is dropped; the countdown is left to
        // its lifecycle binding.
        super.detachView();
        loginModel.detachBiz();
        loginModel = null;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown(){

        // Does nothing when no countdown was started, and unlike the SMS error path it does not
        // notify the view.
        if (countDownSubscription != null)
            countDownSubscription.unsubscribe();
    }

    /**
     * 存储用户登录信息
     * @param userInfomationBean
     */
    public void saveLoginInfo(UserInfomationBean userInfomationBean) {
        // The response serial becomes the session id. When it is empty nothing is stored,
        // broadcast or set up, yet both login handlers still call onLoginNext afterwards.
        String jSessionId = userInfomationBean.getSerial();
        if (!StringUitls.isEmpty(jSessionId)) {
            PublicDataUtils instance = PublicDataUtils.getInstance(context);
            // The old serial number is removed before the new session id is written.
            instance.removeSerialNumber();
            instance.setJsessionId(jSessionId);
            instance.setMemberId(userInfomationBean.getMemberId());

            instance.setLoginState(true);

            UserCenterBean.UserBean user = userInfomationBean.getUser();

            /* 用户生日接口返回为时间戳，这里转换为时间字符串*/
            String birthday = user.getBirthday();
            // The birthday arrives as a timestamp string and is rewritten in place as a formatted
            // date with sdf1, so the stored JSON and the broadcast UserHolder both carry the
            // formatted form; a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            if (!StringUitls.isEmpty(birthday))
                user.setBirthday(TimeUtil.parseLongDateToString(Long.parseLong(birthday), TimeUtil.sdf1));

            String userStr = new Gson().toJson(user);

            PublicDataUtils.getInstance(AppContext.getContext()).setUser(userStr);

            UserHolder userHolder = new UserHolder();
            userHolder.setUser(user);
            // The updated user goes out on RxBus before customer service is set up and before the
            // CartUpdateEvent is sent.
            RxBus.getDefault().send(userHolder);

            // The red-packet flag is stored as false for each new login.
            PublicDataUtils.getInstance(context.getApplicationContext()).saveShowRedPackage(false);
            CustomerUtils.initCustomer(context
                    .getApplicationContext(), userInfomationBean.getMemberId());

            RxBus.getDefault().send(new CartUpdateEvent());

            // Statistics are set up last, with the user's analytics id and the member id stored
            // above.
            StatisticsUtils
                    .initUser(context, user.getZhuGeUser(), PublicDataUtils
                            .getInstance(context).getMemberId());
        }
    }
}
