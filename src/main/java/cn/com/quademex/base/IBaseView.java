/*
 * Callbacks that every screen offers to presenters: short messages and no-network/no-data states.
 */
package cn.com.quademex.base;

/**
 * 所有界面的公共回调
 */
public interface IBaseView {

    void showToast(String msg);

    void showToast(int resId);

    void noNetWork();

    void noData();
}
