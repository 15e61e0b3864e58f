/*
 * Checks for, downloads and installs an updated APK for an activity. download reuses a cached APK
 * whose version code matches the wanted one. Otherwise it shows the compulsory dialog for a forced
 * update, or calls queryApk, which on WiFi with an SD card clears the APK folder and queues the
 * file with the system DownloadManager. mandatoryInstallation instead starts DownLoadService and
 * relays its broadcasts to the listener. installApk opens the installer for the cached file, and
 * unSubscribe releases the receivers and the Rx subscription.
 */
package cn.com.quademex.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;
import android.widget.Toast;

import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.FileUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.finalteam.toolsfinal.DeviceUtils;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下载Apk工具类
 */
public class DownLoadUtil {

    public static final String DOWNLOAD_ACTION = "DOWNLOAD_ACTION";

    /**
     * This is fetched lazily in queryApk; while it is null, queryStatus reports no download.
     */
    private DownloadManager downloadmanager;
    /**
     * This ID is returned by enqueue in this instance, and queryStatus looks it up. It is also
     * saved through PublicDataUtils so a later instance can remove the old download.
     */
    private long lastDownloadId;//上次下载ID

    private int version;
    private RxFragmentActivity context;
    private String url;
    /**
     * The folder and the file are set only in download, so installApk needs download to have run
     * first.
     */
    private File perentFileApk;
    private File fileApk;
    /**
     * When this is true, a missing or outdated APK triggers the compulsory dialog instead of a
     * queued download.
     */
    private boolean isForce;

    private CompleteReceiver completeReceiver;//下载的广播
    private MandatoryInstallationReceiver mandatoryInstallationReceiver;//下载的广播

    public DownLoadUtil(RxFragmentActivity context, int version, String url, boolean isForce) {
        this.context = context;
        this.version = version;
        this.url = url;
        this.isForce = isForce;
    }

    public void setShowUpdateDialogListener(ShowUpdateDialogListener listener) {
        showUpdateDialogListener = listener;
    }

    private ShowUpdateDialogListener showUpdateDialogListener;//更新apk弹窗

    public void download() {
        perentFileApk = new File(Constants.EXTERNAL_PATH_APK);
        fileApk = new File(Constants.EXTERNAL_PATH_APK + "MaYa1618.apk");
        // A cached file is reused only when its version code equals version; an archive that
        // cannot be read counts as version 0.
        if (fileApk.exists() && getVersionLocal(fileApk) == version) {
            if (showUpdateDialogListener != null)
                showUpdateDialogListener.showUpdateDialog();
        } else {
            if (isForce){
                showUpdateDialogListener.showCompulsoryEscalationDialog();
            }else {
                queryApk();
            }
        }
    }

    // 获取安装包信息
    private int getVersionLocal(File apkFile) {
        PackageManager pm = context.getPackageManager();
        // This reads the version code from the archive itself without installing it, and returns 0
        // when the file cannot be parsed as a package.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null)
            return packageInfo.versionCode;
        return 0;
    }

    /**
     * 查询apk
     */
    public void queryApk() {
        String networkType = Utils.getNetworkType(context);
        // Nothing is downloaded on any network but WiFi; the listener gets the URL so it can
        // decide what to do.
        if (!"WIFI".equals(networkType)) {
            if (showUpdateDialogListener != null)
                showUpdateDialogListener.showNonWiFiUpdateDialog(url);
            return;
        }
        if (!DeviceUtils.existSDCard()) {//判断是否有sd卡
            Toast.makeText(context, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            return;
        }
        if (downloadmanager == null) downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A stored ID of 0 is skipped. Any other ID is removed from DownloadManager before a new
        // download is queued.
        long id = PublicDataUtils.getInstance(context.getApplicationContext()).getDownLoadId();
        if (downloadmanager != null && id != 0) downloadmanager.remove(id);//将下载队列中此id删除
        // The APK folder is cleared on an IO thread, and the result comes back on the main thread.
        // The download is queued only if the folder was absent or delDir returned true.
        subscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(perentFileApk.exists() ? FileUtils.delDir(perentFileApk) : true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) downloadApk();

                    }
                });

    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        // The receiver is registered before enqueue so the completion broadcast is not missed; it
        // is unregistered only in unSubscribe.
        completeReceiver = new CompleteReceiver();//注册一个receiver，用来更新apk弹窗
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File filePath = new File(Constants.EXTERNAL_PATH_APK);
        // queryApk may just have deleted this folder, so it is recreated before DownloadManager
        // writes into it.
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        request.setDestinationUri(Uri.fromFile(new File(Constants.EXTERNAL_PATH_APK, "MaYa1618.apk")));
        request.setMimeType("application/vnd.android.package-archive");
        //只允许WiFi下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(false);
        //不在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        lastDownloadId = downloadmanager.enqueue(request);
        PublicDataUtils.getInstance(context.getApplicationContext()).setDownLoadId(lastDownloadId);//保存下载id
    }

    /**
     * queryStatus returns these codes, not DownloadManager's own values; 0 means failed, pending,
     * unknown or no download.
     */
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_SUCCESSFUL = 1;

    /**
     * 查询下载状态
     *
     * @return 下载状态
     */
    public int queryStatus() {
        int status = 0;
        if (downloadmanager != null) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(lastDownloadId);
            Cursor c = downloadmanager.query(query);
            // An empty cursor, such as for an ID the manager no longer knows, leaves status at 0.
            // Pending downloads also fall through the switch and return 0.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                switch (c.getInt(columnIndex)) {
                    case DownloadManager.STATUS_PAUSED:
                        status = STATUS_PAUSED;
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        status = STATUS_RUNNING;
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        status = STATUS_SUCCESSFUL;
                        break;
                    case DownloadManager.STATUS_FAILED:
                        status = 0;
                        break;
                }
            }
        }
        return status;
    }

    /**
     * 强制升级安装
     */
    public void mandatoryInstallation(){
        // The receiver is registered before the service starts so that no progress broadcast is
        // lost.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DOWNLOAD_ACTION);
        mandatoryInstallationReceiver = new MandatoryInstallationReceiver();
        context.registerReceiver(mandatoryInstallationReceiver, intentFilter);

        DownLoadService.startDownLoadService(context, url, Constants.EXTERNAL_PATH_APK, "MaYa1618.apk");
    }

    /**
     * This runs on the main thread for each DownLoadService broadcast. An error flag goes to
     * updateError; otherwise the byte count and total go to progress, with 0 for a missing extra.
     */
    class MandatoryInstallationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DOWNLOAD_ACTION.equals(intent.getAction())) {
                if (intent.getBooleanExtra(DownLoadService.ONERROR, false)) {
                    showUpdateDialogListener.updateError();
                } else {
                    long progress = intent.getLongExtra(DownLoadService.PROGRESS_BYTESREAD, 0);
                    long contentLength = intent.getLongExtra(DownLoadService.PROGRESS_CONTENTLENGTH, 0);
                    showUpdateDialogListener.progress(progress, contentLength);
                }
            }
        }
    }

    /**
     * 安装apk
     */
    public void installApk() {
        // The installer opens only after the storage permission is granted; on refusal nothing
        // happens.
        Permission.checkPermission(context, new PermissionSubscriber() {
            @Override
            public void onSuccess() {
                if (fileApk.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本为7.0及以上
                        Uri contentUri = FileProvider.getUriForFile(context, "com.ixrabex.shop", fileApk);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileApk), "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "安装包不存在", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed() {

            }
        }, Constants.writeExternalStoragePermission);
    }

    /**
     * 安装apk 注册
     */
    class CompleteReceiver extends BroadcastReceiver {
        /**
         * This shows the install dialog for every download-complete broadcast it receives, without
         * looking at which download ID finished.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (showUpdateDialogListener != null)
                showUpdateDialogListener.showUpdateDialog();
        }
    }

    Subscription subscription;//请求 订阅
    /**
     * This undoes only the registrations made so far: each receiver stays null until its method
     * registers it, and the subscription stays null until queryApk runs.
     */
    public void unSubscribe() {
        if (completeReceiver != null) {
            context.unregisterReceiver(completeReceiver);
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mandatoryInstallationReceiver != null){
            context.unregisterReceiver(mandatoryInstallationReceiver);
        }
    }


    /**
     * These callbacks tell the UI what happened: an install offer, a forced-update prompt, a
     * non-WiFi prompt, or the progress or error of the service download.
     */
    public interface ShowUpdateDialogListener {
        void showNonWiFiUpdateDialog(String url);

        void showUpdateDialog();

        void showCompulsoryEscalationDialog();

        void updateError();

        void progress(long progress, long total);
    }
}
