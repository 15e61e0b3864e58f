/*
 * Manages at most one small and one big debug overlay window through static fields. A click on the
 * small window removes it and opens the big FloatWindowBigView in its place. A non-null field
 * means that window is currently attached, so each create returns early while its window exists
 * and each remove clears its field.
 */
package cn.com.quademex.utils.record;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.quademex.R;

/**
 * 调试悬浮窗：小悬浮窗点开大悬浮窗 FloatWindowBigView（请求记录、异常信息、返回、关闭）
 */
public class MyWindowManager {

    private static TextView smallWindow;
    private static FloatWindowBigView bigWindow;

    public static void createSmallWindow(final Context context) {
        // Prevents a second view from being added to the WindowManager while one is already
        // attached.
        if (smallWindow != null) return;
        smallWindow = new TextView(context);
        smallWindow.setText("调试");
        smallWindow.setPadding(24, 24, 24, 24);
        smallWindow.setTextColor(context.getResources().getColor(R.color.white));
        smallWindow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        smallWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context captured here is the one the window was created with, so removal and
                // the new window both use the same WindowManager.
                removeSmallWindow(context);
                createBigWindow(context);
            }
        });
        getWindowManager(context).addView(smallWindow, layoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public static void removeSmallWindow(Context context) {
        if (smallWindow != null) {
            // The field is cleared only after removeView, so a later create can add a fresh view.
            getWindowManager(context).removeView(smallWindow);
            smallWindow = null;
        }
    }

    public static void createBigWindow(Context context) {
        if (bigWindow != null) return;
        bigWindow = new FloatWindowBigView(context);
        getWindowManager(context).addView(bigWindow, layoutParams(FloatWindowBigView.viewWidth,
                FloatWindowBigView.viewHeight, Gravity.CENTER));
    }

    public static void removeBigWindow(Context context) {
        if (bigWindow != null) {
            getWindowManager(context).removeView(bigWindow);
            bigWindow = null;
        }
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private static WindowManager.LayoutParams layoutParams(int width, int height, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Overlays from ordinary apps must use TYPE_APPLICATION_OVERLAY from Android O on; older
        // versions use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the window pass through to it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        return params;
    }
}
