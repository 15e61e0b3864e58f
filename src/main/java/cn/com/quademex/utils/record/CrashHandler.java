/*
 * Process-wide uncaught-exception hook. In debuggable builds it stores each crash in the
 * ExceptionBean table: device, OS and app versions, time, exception class and stack trace. It then
 * forwards the exception to whichever handler was installed before it. init must run before
 * crashes can be recorded, because uncaughtException reads the stored context.
 */
package cn.com.quademex.utils.record;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.db.DatabaseOpenHelper;
import cn.com.quademex.utils.db.bean.ExceptionBean;

import java.sql.SQLException;

/**
 * 未捕获异常处理：调试包中把崩溃（设备、系统和应用版本、时间、异常类型、堆栈）记入 ExceptionBean，
 * 在 ExceptionActivity 查看；之后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eagerly created singleton; init decides whether it is installed as the handler.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 第一次调用时接替默认处理器（其它处理器如 Bugly 之后再接替它）
     */
    public void init(Context context) {
        // Only the first init call installs the handler and remembers the previous one, so
        // repeated calls never chain this handler to itself; later calls only refresh the context.
        if (this.context == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        // Keeps the application context rather than the context that was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (DeviceUtils.isDebuggable(context)) {
            save(ex);
        }
        // Forwarding lets the previous handler finish the crash; when there was none, the method
        // simply returns after saving.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void save(Throwable ex) {
        String appVersion = "";
        try {
            // A failed lookup leaves appVersion empty instead of aborting the save.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ExceptionBean bean = new ExceptionBean(Build.MANUFACTURER + " " + Build.MODEL,
                "Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")", appVersion,
                TimeUtil.parseLongDateToString(System.currentTimeMillis(), TimeUtil.df),
                ex.getClass().getName(), Log.getStackTraceString(ex));
        try {
            // A database failure is only logged, so the exception still reaches the previous
            // handler.
            DatabaseOpenHelper.getHelper(context).getExceptionDao().create(bean);
        } catch (SQLException e) {
            Logger.e(String.valueOf(e));
        }
    }
}
