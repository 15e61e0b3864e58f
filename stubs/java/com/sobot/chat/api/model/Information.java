// Stand-in for the Sobot customer-service SDK's chat-session Information (com.sobot.chat), which no registry serves: only what CustomerUtils sets.
package com.sobot.chat.api.model;

/** 发起会话的参数：客服账号、用户和会话标题 */
public class Information {
    /**
     * Nothing here reads these fields, unlike the SDK, which starts a chat session from them.
     */
    private String appkey;
    private String uid;
    private String face;
    private String title;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
