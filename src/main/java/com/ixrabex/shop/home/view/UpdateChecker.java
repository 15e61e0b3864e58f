/*
 * Checks once for a newer app build and drives the download and install prompts. check() sends the
 * installed version code. If the returned inner version is higher, it stores the response and
 * hands the download address and force flag to DownLoadUtil, registering itself as the listener;
 * from then on DownLoadUtil calls the dialog methods and progress. An observable that never emits,
 * bound to the activity's DESTROY event, cancels the request and the download. The dialog methods
 * read update and downLoadUtil, which are set only after a newer version arrives.
 */
package com.ixrabex.shop.home.view;

import android.widget.Toast;

import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.download.DownLoadUtil;

import com.ixrabex.shop.home.model.bean.UpdateInfomationBean;
import com.ixrabex.shop.home.view.dialog.CompulsoryUpdateDialog;
import com.ixrabex.shop.home.view.dialog.NonWifiUpdateDialog;
import com.ixrabex.shop.home.view.dialog.VersionUpdateDialog;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Actions;

/**
 * 版本检查（首页启动时）：服务器上的 innerVersion 比本应用新时交给 DownLoadUtil，按它的结果弹出
 * 强制更新 CompulsoryUpdateDialog、非 WIFI 提示 NonWifiUpdateDialog，或下载完成后的安装提示 VersionUpdateDialog
 */
public class UpdateChecker implements DownLoadUtil.ShowUpdateDialogListener {

    private final RxFragmentActivity activity;
    private UpdateInfomationBean update;
    private DownLoadUtil downLoadUtil;
    private CompulsoryUpdateDialog compulsoryDialog;
    private VersionUpdateDialog updateDialog;

    public UpdateChecker(RxFragmentActivity activity) {
        this.activity = activity;
    }

    public void check() {
        String req = new RequestParams.Builder(activity)
                .setSchema("appVersionApi")
                .setType("queryAppVersion")
                .setJsessionId(PublicDataUtils.getInstance(activity).getJsessionId())
                .putData("innerVersion", DeviceUtils.getVersionCode(activity))
                .build().toString();
        final Subscription subscription = new ApiClient.Builder(activity)
                .baseUrl2("https://app.mall.example/")
                .apiPath("user/appVersionApi/queryAppVersion")
                .addHeader("req", req)
                .build2()
                .post(new ApiSubscriber<UpdateInfomationBean>() {
                    @Override
                    public void onNext(UpdateInfomationBean bean) {
                        // parseInt needs a numeric string. For example, "35" against an installed
                        // 34 continues, while "34" or lower stops here with no prompt.
                        int version = Integer.parseInt(bean.getInnerVersion());
                        if (version <= DeviceUtils.getVersionCode(activity)) return;
                        update = bean;
                        downLoadUtil = new DownLoadUtil(activity, version, bean.getDownloadAddr(), bean.isIsForce());
                        downLoadUtil.setShowUpdateDialogListener(UpdateChecker.this);
                        downLoadUtil.download();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(null);
                    }
                });
        // 页面销毁时停止请求、注销下载广播
        Observable.never().compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(Actions.empty(), Actions.empty(), new Action0() {
                    @Override
                    public void call() {
                        // never() emits nothing, so this completion action runs only when the
                        // binding ends the stream at DESTROY. downLoadUtil is still null at that
                        // point if no newer version came back.
                        subscription.unsubscribe();
                        if (downLoadUtil != null) downLoadUtil.unSubscribe();
                    }
                });
    }

    @Override
    public void showNonWiFiUpdateDialog(String url) {
        final NonWifiUpdateDialog dialog = new NonWifiUpdateDialog(activity);
        dialog.getVersionText().setText("发现新版本 " + update.getAppVersion());
        dialog.getIntroduceText().setText(update.getChangeContent());
        dialog.setListener(new NonWifiUpdateDialog.ConfirmListener() {
            @Override
            public void onClick() {
                // 用移动网络下载，完成后提示安装
                dialog.dismiss();
                downLoadUtil.mandatoryInstallation();
            }
        });
        dialog.show();
    }

    @Override
    public void showUpdateDialog() {
        // This guard stops repeated completed-progress callbacks from stacking a second install
        // dialog.
        if (updateDialog != null && updateDialog.isShowing()) return;
        updateDialog = new VersionUpdateDialog(activity, update.isIsForce());
        updateDialog.getIntroduceText().setText(update.getChangeContent());
        updateDialog.setListener(new VersionUpdateDialog.UpdateListener() {
            @Override
            public void onClick() {
                downLoadUtil.installApk();
            }
        });
        updateDialog.show();
    }

    @Override
    public void showCompulsoryEscalationDialog() {
        // Each call builds a new forced dialog and replaces the reference that updateError and
        // progress use.
        compulsoryDialog = new CompulsoryUpdateDialog(activity);
        compulsoryDialog.getVersionText().setText("发现新版本 " + update.getAppVersion());
        compulsoryDialog.getIntroduceText().setText(update.getChangeContent());
        compulsoryDialog.setListener(new CompulsoryUpdateDialog.UpdateListener() {
            @Override
            public void onUpdateClick() {
                downLoadUtil.mandatoryInstallation();
            }

            @Override
            public void onProgressClick() {
                downLoadUtil.installApk();
            }
        });
        compulsoryDialog.show();
    }

    @Override
    public void updateError() {
        // Only the forced dialog shows a progress bar, so it is the only thing reset before the
        // toast.
        if (compulsoryDialog != null) compulsoryDialog.hideProgress();
        ToastUtils.showToast("下载失败，请重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void progress(long progress, long total) {
        if (compulsoryDialog != null) {
            // The percentage is computed in long arithmetic before the int cast, so large byte
            // counts do not overflow. For example, 512 of 2048 gives 25.
            compulsoryDialog.showProgress((int) (progress * 100 / total));
        } else if (progress == total) {
            showUpdateDialog();
        }
    }
}
