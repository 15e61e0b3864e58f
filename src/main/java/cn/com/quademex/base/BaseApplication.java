/*
 * Publishes the application context through a static field, installs the crash handler and opens
 * the GreenDao database once at startup, keeping one DaoSession for the process.
 */
package cn.com.quademex.base;

import android.app.Application;
import android.content.Context;

import cn.com.quademex.utils.db.greendao.dao.DaoMaster;
import cn.com.quademex.utils.db.greendao.dao.DaoSession;
import cn.com.quademex.utils.record.CrashHandler;

/**
 * @类介绍 基础 Application，保存全局 Context
 */
public class BaseApplication extends Application {

    public static Context applicationContext;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that calls getContext(), such as PublicDataUtils, works during the
        // steps below.
        applicationContext = getApplicationContext();
        // 崩溃记录（调试包）
        CrashHandler.getInstance().init(this);
        // GreenDao 数据库（搜索记录等）
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "quademex.db");
        // getWritableDb opens or creates the database file synchronously, on the main thread,
        // during startup.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * 获取全局 Context
     */
    public static Context getContext() {
        return applicationContext;
    }

    /**
     * GreenDao 会话，取各表的 Dao
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
