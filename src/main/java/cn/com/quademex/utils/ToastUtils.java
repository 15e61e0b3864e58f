package cn.com.quademex.utils;

import android.widget.Toast;

import cn.com.quademex.base.BaseApplication;

/**
 * @类介绍 Toast 工具类（使用全局 Context）
 */
public class ToastUtils {

    /**
     * @param msg      提示内容
     * @param duration Toast.LENGTH_SHORT / Toast.LENGTH_LONG
     */
    public static void showToast(String msg, int duration) {
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }
}
