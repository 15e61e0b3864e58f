package cn.com.quademex.utils.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟数据统计封装。
 */
public class AppliedStatistics {

    /**
     * 页面时长统计，开始记录页面
     * 
     */
    public static void onResume(Context context) {
        // Pair each onResume with an onPause on the same Context, and each onPageStart with an
        // onPageEnd of the same name, or the duration is not recorded.
        MobclickAgent.onResume(context);
    }

    /**
     * 页面时长统计，结束页面记录
     * 
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 页面时长统计，开始记录页面
     * 
     * @param nameString String ，页面名称，由开发者自定义
     */
    public static void onPageStart(String nameString) {
        MobclickAgent.onPageStart(nameString);

    }

    /**
     * 页面时长统计，结束页面记录
     * 
     * @param nameString String ，页面名称，由开发者自定义
     */
    public static void onPageEnd(String nameString) {
        MobclickAgent.onPageEnd(nameString);
    }

    /**
     * 自定义事件统计 ，每个事件独立
     * 
     * @param context
     * @param nameString String ，事件名称，由开发者自定义
     */
    public static void onEvent(Context context, String nameString) {
        MobclickAgent.onEvent(context, nameString);

    }

    /**
     * 自定义事件统计 ，带有属性的事件
     * 
     * @param context
     * @param nameString String ，事件名称，由开发者自定义
     * @param map Map<String,String>， 由开发者自定义的事件属性
     */
    public static void onEvent(Context context, String nameString, Map<String, String> map) {
        // The map holds string values only. Each call counts as one separate event.
        MobclickAgent.onEvent(context, nameString, map);
    }
}
