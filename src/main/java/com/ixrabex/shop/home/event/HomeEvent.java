/*
 * Immutable message object carrying a type code and two flags; the one-argument constructor leaves
 * both flags false.
 */
package com.ixrabex.shop.home.event;

/**
 * 首页频道页发给首页的加载框事件：type 0 显示加载框，1 关闭加载框
 */
public class HomeEvent {

    private int type;
    private boolean needProgress;
    private boolean isCancel;

    public HomeEvent(int type) {
        this.type = type;
    }

    /**
     * Use this form when the flags matter; they cannot be changed afterwards because there are no
     * setters.
     */
    public HomeEvent(int type, boolean needProgress, boolean isCancel) {
        this.type = type;
        this.needProgress = needProgress;
        this.isCancel = isCancel;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedProgress() {
        return needProgress;
    }

    public boolean isCancel() {
        return isCancel;
    }
}
