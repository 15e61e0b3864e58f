/*
 * Wraps the SobotApi chat calls. initCustomer sets up the SDK for a member and registers one
 * receiver that turns unread-count broadcasts into RxBus events. The other methods open a platform
 * or shop chat, open the message center, or read the unread count for that member.
 */
package cn.com.quademex.utils.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.com.quademex.utils.RxBus.RxBus;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * @类介绍 客服（智齿 Sobot）工具类：初始化、联系客服、消息中心、未读消息数量
 */
public class CustomerUtils {

    /**
     * 平台（自营）客服的 appKey
     */
    private static final String APP_KEY = "YOUR_SOBOT_APP_KEY";

    /**
     * Static, so the receiver is created and registered once per process no matter how many times
     * initCustomer runs.
     */
    private static BroadcastReceiver unreadReceiver;

    /**
     * 登录后初始化客服，并监听未读消息数量的变化（通过 RxBus 发出 UnreadInformationEvent）
     */
    public static void initCustomer(Context context, String memberId) {
        // Runs on every call, even when the receiver already exists.
        SobotApi.init(context, APP_KEY, memberId);
        // Without this check, each repeated login would add another receiver and every broadcast
        // would post duplicate events.
        if (unreadReceiver == null) {
            unreadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without the extra yields 0.
                    int unReadCount = intent.getIntExtra(SobotApi.EXTRA_UNREAD_COUNT, 0);
                    // Subscribers get it through
                    // RxBus.getDefault().toObservable(UnreadInformationEvent.class).
                    RxBus.getDefault().send(new UnreadInformationEvent(unReadCount));
                }
            };
            // Registered on the application context, so the receiver is not tied to the lifetime
            // of the Activity passed in.
            context.getApplicationContext().registerReceiver(unreadReceiver, new IntentFilter(SobotApi.UNREAD_COUNT_ACTION));
        }
    }

    /**
     * 联系平台客服
     */
    public static void startCustomerService(Context context, String memberId, String avatar) {
        Information info = new Information();
        // The fixed APP_KEY routes the chat to the platform, unlike the overload below that takes
        // a shop's key.
        info.setAppkey(APP_KEY);
        info.setUid(memberId);
        info.setFace(avatar);
        SobotApi.startSobotChat(context, info);
    }

    /**
     * 联系商家客服
     *
     * @param appKey   商家客服的 appKey
     * @param shopName 商家名称，作为会话标题
     */
    public static void startCustomerService(Context context, String appKey, String memberId, String avatar, String shopName) {
        Information info = new Information();
        info.setAppkey(appKey);
        info.setUid(memberId);
        info.setFace(avatar);
        // The shop name becomes the chat title.
        info.setTitle(shopName);
        SobotApi.startSobotChat(context, info);
    }

    /**
     * 消息中心
     */
    public static void startMsgCenter(Context context, String memberId) {
        SobotApi.startMsgCenter(context, memberId);
    }

    /**
     * 未读消息数量
     */
    public static int getUnReadCout(Context context, String memberId) {
        return SobotApi.getUnreadMsg(context, memberId);
    }
}
