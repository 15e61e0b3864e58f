// Stand-in for the Sobot customer-service SDK's SobotApi (com.sobot.chat), which no registry serves: the chat service can't be had here.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    /** 未读消息数变化时 SDK 发出的广播，数量在 EXTRA_UNREAD_COUNT 里 */
    public static final String UNREAD_COUNT_ACTION = "sobot_unreadCountBrocast";
    public static final String EXTRA_UNREAD_COUNT = "noReadCount";

    public static void init(Context context, String appKey, String uid) {
    }

    public static void startSobotChat(Context context, Information info) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void startMsgCenter(Context context, String uid) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** 没有客服服务，也就没有未读消息 */
    public static int getUnreadMsg(Context context, String uid) {
        return 0;
    }
}
