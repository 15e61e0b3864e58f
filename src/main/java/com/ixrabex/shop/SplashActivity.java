/*
 * Shows the launch screen and asks for the phone-state permission. Once the permission is granted,
 * it initialises the HTTP manager and waits two seconds before moving on. The delayed step runs
 * through LaunchRunnable, which holds the activity weakly and calls goToApp. goToApp compares the
 * stored version code with the installed one to choose between the guide pages and the home
 * screen. onDestroy unbinds the views and removes pending callbacks from the handler, so the
 * routing step does not run after the splash is destroyed.
 */
package com.ixrabex.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.quademex.http.HttpManager;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.SharedPreferenceUtil;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.utils.statistics.AppliedStatistics;

import com.ixrabex.shop.guide.activity.GuidePageActivity;
import com.ixrabex.shop.home.view.activity.HomeActivity;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.lang.ref.WeakReference;

/**
 * ================================================
 * 描    述：欢迎页
 * <p>
 * ================================================
 */
public class SplashActivity extends RxFragmentActivity {

    @BindView(R.id.img_ad)
    ImageView           imgAd;
    private Unbinder    mUnbinder;

    private boolean                isAdSuccess;
    /**
     * handleMessage is empty, so this handler serves only as a queue for the delayed runnable. It
     * is created on the main thread, which is why goToApp runs there and can start activities.
     */
    private SplashActivity.LaunchHandler handler  = new SplashActivity.LaunchHandler();

    /**
     * Created along with the activity, and holds it weakly so the delayed post does not keep a
     * finished splash alive.
     */
    private LaunchRunnable         runnable = new SplashActivity.LaunchRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mUnbinder = ButterKnife.bind(this);

        requestPermission();

    }

    /**
     * A stored code of 0, or one lower than the installed code, shows the guide pages; for
     * example, 125 stored against 126 installed goes to the guide. An equal or higher stored code
     * goes to the home screen.
     */
    private void goToApp() {
        int oldVersionCode = SharedPreferenceUtil.getInt(getApplicationContext(), "versionCode");
        if (oldVersionCode == 0) {
            Intent intent = new Intent(SplashActivity.this, GuidePageActivity.class);
            // The current code is saved before leaving, so the guide shows once per upgrade and
            // not on every launch.
            SharedPreferenceUtil.saveInt(getApplicationContext(), "versionCode", DeviceUtils.getVersionCode(getApplicationContext()));
            this.startActivity(intent);
            finish();
        } else if (DeviceUtils.getVersionCode(getApplicationContext()) > oldVersionCode) {
            Intent intent = new Intent(SplashActivity.this, GuidePageActivity.class);
            SharedPreferenceUtil.saveInt(getApplicationContext(), "versionCode", DeviceUtils.getVersionCode(getApplicationContext()));
            this.startActivity(intent);
            finish();
        } else {
            enterHomeActivity();
        }
    }

    /**
     * If the permission is denied, the splash just finishes and opens no other screen.
     */
    private void requestPermission() {
        Permission.checkPermission(this, new PermissionSubscriber() {
            @Override public void onSuccess() {
                HttpManager.getInstance().init();
                handler.postDelayed(runnable, 2000L);
            }

            @Override public void onFailed() {
                finish();
            }
        }, "android.permission.READ_PHONE_STATE");
    }

    private void queryAd() {
        if (!Utils.ConnectNetwork.checkNetwork(this)) {
            return;
        }
    }

    @SuppressWarnings("unused") private static class EmptyHolder {
    }

    private static class LaunchHandler extends Handler {
        @Override public void handleMessage(Message msg) {
        }
    }

    private static class LaunchRunnable implements Runnable {
        WeakReference<SplashActivity> activityRef;

        public LaunchRunnable(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // get returns null once the activity has been collected, and in that case nothing
            // happens.
            if (activityRef.get() != null) {
                activityRef.get().goToApp();
            }
        }
    }

    private void enterHomeActivity() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // A null token removes every pending callback and message, which cancels the launch step
        // if the splash closes before the two seconds end.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls are paired across onResume and onPause under the same page
        // name.
        AppliedStatistics.onPageStart("SplashScreen");
        AppliedStatistics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppliedStatistics.onPageEnd("SplashScreen");
        AppliedStatistics.onPause(this);
    }

}
