/*
 * Started service that shows the debug floating window. On Android M and above without overlay
 * permission, it opens the system overlay-permission page and stops itself instead. Otherwise it
 * asks MyWindowManager for the small window. Stopping the service removes both windows.
 */
package cn.com.quademex.utils.record;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

/**
 * 调试悬浮窗服务（调试包启动时开启）：显示小悬浮窗；没有悬浮窗权限时先打开授权页
 */
public class FloatWindowService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settings);
            stopSelf();
            // NOT_STICKY prevents the system from restarting the service; the caller has to start
            // it again once permission is granted.
            return START_NOT_STICKY;
        }
        // Safe to call again on repeated start commands, because createSmallWindow does nothing
        // when the window already exists.
        MyWindowManager.createSmallWindow(getApplicationContext());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both remove calls are no-ops for a window that isn't showing, so the order doesn't
        // matter.
        MyWindowManager.removeBigWindow(getApplicationContext());
        MyWindowManager.removeSmallWindow(getApplicationContext());
    }
}
