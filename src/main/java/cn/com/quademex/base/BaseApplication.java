package cn.com.quademex.base;

import android.app.Application;
import android.content.Context;

/**
 * @类介绍 基础 Application，保存全局 Context
 */
public class BaseApplication extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }

    /**
     * 获取全局 Context
     */
    public static Context getContext() {
        return applicationContext;
    }
}
