package cn.com.quademex.event;

/**
 * @类介绍 退出登录事件（RxBus）
 */
public class LogoutEvent {
}
