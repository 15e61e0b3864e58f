/*
 * Bridges JavaScript in a WebViewEx to native screens and events: a page calls jsToNative with a
 * JSON string, which is parsed into a JsActionBean and dispatched by its action name. Parsing and
 * dispatch run in an RxJava chain bound to the host activity's lifecycle through bindToLifecycle.
 * Some actions open activities or dialogs, some post events on RxBus, and some store a JavaScript
 * function name in mActionMap so native code can later call back into the page through
 * JsUtils.runJavaScript. The login dialog is created on first use and kept until destroy releases
 * it.
 */
package com.ixrabex.shop.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.customer.CustomerUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogUtils;

import com.google.gson.Gson;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.view.GrabRedpacketFailedDialog;
import com.ixrabex.shop.myspace.view.activity.AddBankCardActivity;
import com.ixrabex.shop.myspace.view.activity.CertificationEntryActivity;
import com.ixrabex.shop.myspace.view.activity.GetRedEnvelopeSuccessActivity;
import com.ixrabex.shop.myspace.view.activity.SelectBankCardActivity;
import com.ixrabex.shop.myspace.view.activity.SetPayPwdActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.usercenter.event.ApplyItem;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.activity.ApplyForAfterSaleActivity;
import com.ixrabex.shop.usercenter.view.activity.SupplementaryNotesActivity;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.ixrabex.shop.webview.bean.JsActionBean;
import com.ixrabex.shop.webview.event.GoShareEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;

public class JsInterface {
    private static final String TAG = "JsInterface";
    /**
     * Maps an action name to the script (a JavaScript function name) the page last sent with it; a
     * later request for the same action replaces the earlier entry.
     */
    private HashMap<String, String> mActionMap = new HashMap<>();
    private WebViewEx webView;
    private RxFragmentActivity rxActivity;
    /**
     * Built on the first openLoginPage request and reused afterwards, so its success callback
     * keeps the script from that first request.
     */
    public LoginDialog dialog;

    /**
     * The activity is used to bind the Rx chain's lifecycle, start activities, build dialogs and
     * finish the page.
     */
    public JsInterface(WebViewEx webView, RxFragmentActivity activity) {
        this.webView = webView;
        this.rxActivity = activity;
    }

    public void setParamList(String... args) {
    }

    /**
     * Called by the WebView from JavaScript; subscribeOn(mainThread) makes Observable.just emit on
     * the main thread, so the parsing and the switch below run there, where activities, dialogs
     * and the WebView may be touched.
     */
    @JavascriptInterface
    public void jsToNative(String jsonString) {
        Observable.just(jsonString).map(new Func1<String, JsActionBean>() {
            @Override
            public JsActionBean call(String s) {
                // Gson returns null for an empty or null string, which the filter below drops;
                // malformed JSON throws and is routed to onError, where it is only logged.
                return new Gson().fromJson(s, JsActionBean.class);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(rxActivity.<JsActionBean>bindToLifecycle())
                .filter(new Func1<JsActionBean, Boolean>() {
                    @Override
                    public Boolean call(JsActionBean bean) {
                        return bean != null;
                    }
                })
                .subscribe(new Subscriber<JsActionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(JsActionBean bean) {
                        Logger.d(TAG, "JsInterface bean:" + bean.toString());
                        // Each case reads its inputs from the bean's param map and script; an
                        // unknown action falls through to default and is ignored.
                        switch (bean.getAction()) {
                            case "openLoginPage":
                                final String script = bean.getScript();
                                if (dialog == null) {
                                    dialog = new LoginDialog(rxActivity, rxActivity, new LoginDialog.LoginCallback() {
                                        @Override
                                        public void success(UserInfomationBean userInfomationBean) {
                                            // Calls the page function with the session id as a
                                            // single quoted argument, e.g. script "onLogin" and id
                                            // "abc" run onLogin('abc').
                                            JsUtils.runJavaScript(webView, script + "('" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId() + "')");
                                        }
                                    });
                                }
                                dialog.showLoginDialog();
                                break;
                            case "toProductDetails":
                                Intent intent = new Intent(rxActivity, ShopDetailsActivity.class);
                                intent.putExtra("productLable", bean.getParam().get("productLable"));
                                intent.putExtra("productId", bean.getParam().get("productId"));
                                rxActivity.startActivity(intent);
                                break;
                            case "getJSessionId":
                                // The script is stored before the login check, so when the user is
                                // not logged in the name stays available through getmScript for a
                                // later call.
                                mActionMap.put("getJSessionId", bean.getScript());
                                if (PublicDataUtils.getInstance(rxActivity).getLoginState()) {
                                    //已登录
                                    JsUtils.runJavaScript(webView, getmScript("getJSessionId") + "('" + PublicDataUtils.getInstance(AppContext.getContext()).getJsessionId() + "')");
                                }
                                break;
                            case "toCustomService":
                                String appKey = bean.getParam().get("appKey");
                                String shopName = bean.getParam().get("shopName");
                                // Customer service opens only when appKey is present; the avatar
                                // comes from the user JSON stored in PublicDataUtils.
                                if (!StringUitls.isEmpty(appKey)) {
                                    String s = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
                                    Gson gson = new Gson();
                                    UserCenterBean.UserBean userBean = gson.fromJson(s, UserCenterBean.UserBean.class);
                                    CustomerUtils.startCustomerService(rxActivity, appKey, PublicDataUtils.getInstance(rxActivity).getMemberId(), userBean.getMemberAvatar(), shopName);
                                }

                                break;
                            case "h5Collection":
                                String productId = bean.getParam().get("productId");
                                // -1 means no collection state was sent; only 0 or 1 is forwarded,
                                // so "2" parses to 2 and is dropped, while a non-numeric value
                                // makes parseInt throw.
                                int isCollection = -1;
                                if (!TextUtils.isEmpty(bean.getParam().get("collection"))) {
                                    isCollection = Integer.parseInt(bean.getParam().get("collection"));
                                }
                                if (!TextUtils.isEmpty(productId) && (isCollection == 0 || isCollection == 1)) {
                                    //传递商品id和收藏状态
                                    RxBus.getDefault().send(new SelectableItem(productId, isCollection, "collection_app"));
                                }
                                break;
                            case "h5ChangeCollection":
                                // Only records the callback name here; nothing is run for this
                                // action.
                                mActionMap.put("h5ChangeCollection", bean.getScript());
                                break;
                            case "toSupplementPage":
                                intent = new Intent(rxActivity, SupplementaryNotesActivity.class);
                                intent.putExtra("serviceId", bean.getParam().get("serviceId"));
                                rxActivity.startActivity(intent);
                                break;
                            case "toApplicationPage":
                                intent = new Intent(rxActivity, ApplyForAfterSaleActivity.class);
                                intent.putExtra("serviceId", bean.getParam().get("serviceId"));
                                // The page's orderItemId parameter is passed on under the extra
                                // name order_item_id.
                                intent.putExtra("order_item_id", bean.getParam().get("orderItemId"));
                                rxActivity.startActivity(intent);
                                break;
                            case "toCashPage":
                                AppliedStatistics.onEvent(rxActivity, "user_center_cash");
                                String userSettings = bean.getParam().get("userSettings");
                                String money = bean.getParam().get("money");
                                String name = bean.getParam().get("userName");
                                // userSettings selects the next step before withdrawing: "1"
                                // identity certification, "2" add a bank card, "3" set a payment
                                // password; any other value, including a missing one, goes
                                // straight to choosing a bank card.
                                if ("1".equals(userSettings)) {
                                    //去实名认证
                                    CertificationEntryActivity.start(rxActivity, money, "gowithdraw");
                                } else if ("2".equals(userSettings)) {
                                    //去添加银行卡
                                    Intent intent1 = new Intent(rxActivity, AddBankCardActivity.class);
                                    intent1.putExtra("name", name);
                                    rxActivity.startActivity(intent1);
                                } else if ("3".equals(userSettings)) {
                                    //去设置支付密码
                                    new DialogUtils.Builder(rxActivity).setMessage("提现需要先设置支付密码")
                                            .setLeftButton("取消", new DialogUtils.OnClickListener() {
                                                @Override
                                                public void onClick() {

                                                }
                                            })
                                            .setRightButton("去设置", new DialogUtils.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    // money is captured from the request and passed with
                                                    // an empty bank card, so the password screen knows
                                                    // the amount and the withdraw flow it came from.
                                                    SetPayPwdActivity.setPwd(rxActivity, money, "gowithdraw", BankCardVO.BanksBean.empty());
                                                }
                                            }).build().show();


                                } else {
                                    //选择银行卡提现
                                    SelectBankCardActivity.start(rxActivity, money, "gowithdraw");
                                }
                                break;
                            case "grabPacket":
                                HashMap<String, String> par = bean.getParam();
                                // Unlike most cases, this one checks that the param map exists;
                                // only isSuccess equal to "1" counts as success, and any other
                                // value shows the failure dialog.
                                if (par != null) {
                                    if ("1".equals(par.get("isSuccess"))) {
                                        GetRedEnvelopeSuccessActivity.start(rxActivity, par.get("price"));
                                    } else {
                                        //失败
                                        new GrabRedpacketFailedDialog(rxActivity).show();
                                    }
                                }
                                break;
                            case "toHomePage":
                                // Closes the hosting activity, so the screen beneath it becomes
                                // visible again.
                                rxActivity.finish();
                                break;
                            case "h5CollectionShop":
                                String shopId = bean.getParam().get("shopId");

                                // Same rule as product collection: -1 marks a missing state, and
                                // only 0 or 1 with a non-empty shopId is posted as an ApplyItem.
                                int isShopCollection = -1;
                                if (!TextUtils.isEmpty(bean.getParam().get("collection"))) {
                                    isShopCollection = Integer.parseInt(bean.getParam().get("collection"));
                                }
                                if (!TextUtils.isEmpty(shopId) && (isShopCollection == 0 || isShopCollection == 1)) {
                                    //传递店铺id和收藏状态
                                    RxBus.getDefault().send(new ApplyItem(shopId, isShopCollection, "h5CollectionShop"));
                                }
                                break;
                            case "goShare":
                                HashMap<String, String> hashMap = bean.getParam();
                                // Keys absent from the map reach GoShareEvent as null fields;
                                // whoever handles that event on RxBus performs the share.
                                if (hashMap != null) {
                                    RxBus.getDefault().send(new GoShareEvent(
                                            hashMap.get("title"),
                                            hashMap.get("imgUrl"),
                                            hashMap.get("link"),
                                            hashMap.get("desc")));
                                }
                                break;
                            case "h5HelpCenterProblem":
                                // Only records a statistics event; the page itself handles what is
                                // shown.
                                AppliedStatistics.onEvent(rxActivity, "user_center_help_question");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Releases the login dialog if it was ever created; the host should call this when the web
     * page is torn down.
     */
    public void destroy() {
        if (dialog != null) {
            dialog.release();
        }
    }

    /**
     * Returns the script stored for an action by jsToNative, or null if the page has not sent that
     * action yet.
     */
    public String getmScript(String key) {
        return mActionMap.get(key);
    }
}
