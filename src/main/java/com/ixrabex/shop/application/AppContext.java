/*
 * Application class that prepares process-wide services at start-up. It preloads area data, starts
 * crash reporting and loads the native library. For a logged-in user with a saved profile, it also
 * registers that user with statistics. It keeps the font scale at the default by resetting the
 * configuration whenever resources are fetched with another scale. onTerminate cancels the area
 * load and resets the API client.
 */
package com.ixrabex.shop.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.multidex.MultiDex;

import cn.com.quademex.NativeManager;
import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.record.FloatWindowService;
import cn.com.quademex.utils.statistics.StatisticsUtils;

import com.google.gson.Gson;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixrabex.shop.BuildConfig;
import com.ixrabex.shop.order.AreaManager;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;

public class AppContext extends BaseApplication {

    private RefWatcher refWatcher;

    /**
     * The cast requires AppContext to be the app's Application class; any other class makes it
     * throw ClassCastException.
     */
    public static RefWatcher getRefWatcher(Context context) {
        AppContext application = (AppContext) context.getApplicationContext();
        return application.refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AreaManager.getInstance().preload();
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        NativeManager.loadLibrary();
        if (BuildConfig.DEBUG) {
            // 调试悬浮窗：请求记录、异常信息
            startService(new Intent(this, FloatWindowService.class));
        }

        // The profile JSON is parsed only when the user is logged in and the stored string is
        // non-empty. The member id from the same store is passed along with it.
        boolean isLogin = PublicDataUtils.getInstance(this).getLoginState();
        if (isLogin) {
            String userCenterBean = PublicDataUtils.getInstance(getContext()).getUser();
            if (!StringUitls.isEmpty(userCenterBean)) {
                UserCenterBean.UserBean bean = new Gson().fromJson(userCenterBean, UserCenterBean.UserBean.class);
                StatisticsUtils.initUser(this, bean.getZhuGeUser(), PublicDataUtils.getInstance(this)
                        .getMemberId());
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can load during start-up.
        super.attachBaseContext(base);
        //解决65535方法数问题
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AreaManager.getInstance().cancelLoad();
        ApiClient.reset();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here triggers the reset below before the superclass handles the
        // change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1.0, for example 1.3 from a larger system font, is replaced by a
        // default configuration. Text then keeps its normal size whatever the system setting is.
        if (res.getConfiguration().fontScale != 1.0f)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
