/*
 * Clears the stored session id, member id, login flag and user profile, then posts a LogoutEvent
 * on RxBus.
 */
package cn.com.quademex.logout;

import android.content.Context;

import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;

/**
 * @类介绍 退出登录：清除本地登录信息并通知各页面
 */
public class LogoutUtils {

    public static void logout(Context context) {
        PublicDataUtils publicDataUtils = PublicDataUtils.getInstance(context);
        publicDataUtils.setJsessionId("");
        publicDataUtils.setMemberId("");
        publicDataUtils.setLoginState(false);
        publicDataUtils.setUser("");
        // Sent after the values are cleared, so listeners that read PublicDataUtils already see
        // the logged-out state.
        RxBus.getDefault().send(new LogoutEvent());
    }
}
