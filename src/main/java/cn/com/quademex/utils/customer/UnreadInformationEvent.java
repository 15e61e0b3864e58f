/*
 * Carries the unread count that CustomerUtils' receiver posts on RxBus.
 */
package cn.com.quademex.utils.customer;

/**
 * @类介绍 客服未读消息数量变化的事件（RxBus）
 */
public class UnreadInformationEvent {
    private int unReadCount;

    public UnreadInformationEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
