/*
 * Converts dp to pixels: at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, which truncates to 21.
 */
package cn.com.quademex.utils;

import android.content.Context;

/**
 * @类介绍 尺寸转换工具类
 */
public class DisplayUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
