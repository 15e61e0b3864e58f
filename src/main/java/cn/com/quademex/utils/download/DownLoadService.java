/*
 * Downloads an APK in the background and reports progress and failure through broadcasts.
 * startDownLoadService packs the URL, target folder and file name into an intent. onHandleIntent
 * copies them into fields and calls download(), which hands a FileSubscriber and the URL to
 * DownloadAPI. The subscriber's callbacks fill one shared intent with action
 * DownLoadUtil.DOWNLOAD_ACTION and broadcast it.
 */
package cn.com.quademex.utils.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import okhttp3.ResponseBody;

public class DownLoadService extends IntentService {

    public static final String APKURL = "APKURL";// apk下载地址
    public static final String DESTFILEDIR = "DESTFILEDIR";// apk下载完后所存放的文件夹
    public static final String DESTFILENAME = "DESTFILENAME";// apk下载完后的名字
    public static final String ONERROR = "ONERROR";// 下载过程发生错误的标识
    public static final String PROGRESS_BYTESREAD = "PROGRESS_BYTESREAD";// 下载进度
    public static final String PROGRESS_CONTENTLENGTH = "PROGRESS_CONTENTLENGTH";// 文件大小


    /**
     * One broadcast intent is reused by all callbacks of a download, so extras build up: an error
     * broadcast also carries the last progress values.
     */
    private Intent intent;

    private String apkUrl;
    private String destFileDir;
    private String destFileName;

    /**
     * Last values passed to update(); onCompleted compares them to judge whether the whole file
     * arrived.
     */
    private long mBytesRead;
    private long mContentLength;

    // IntentService 开启下载方法
    public static void startDownLoadService(Context context, String apkUrl, String destFileDir, String destFileName) {
        Intent downloadIntent = new Intent(context, DownLoadService.class);
        downloadIntent.putExtra(APKURL, apkUrl);
        downloadIntent.putExtra(DESTFILEDIR, destFileDir);
        downloadIntent.putExtra(DESTFILENAME, destFileName);
        context.startService(downloadIntent);
    }

    public DownLoadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles intents one at a time on its worker thread, so overwriting these
        // fields per request is sequential.
        apkUrl = intent.getStringExtra(APKURL);
        destFileDir = intent.getStringExtra(DESTFILEDIR);
        destFileName = intent.getStringExtra(DESTFILENAME);
        download();
    }

    private void download() {

        // A fresh intent per download keeps an ONERROR extra from an earlier run out of this one.
        intent = new Intent(DownLoadUtil.DOWNLOAD_ACTION);
        DownloadAPI downloadAPI = new DownloadAPI(new FileSubscriber<ResponseBody>(destFileDir, destFileName) {
            @Override
            public void onNext(ResponseBody responseBody) {
            }

            @Override
            public void update(long bytesRead, long contentLength) {
                mBytesRead = bytesRead;
                mContentLength = contentLength;

                intent.putExtra(PROGRESS_BYTESREAD, bytesRead);
                intent.putExtra(PROGRESS_CONTENTLENGTH, contentLength);
                sendBroadcast(intent);
            }

            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onCompleted() {
                // A stream that completes short, e.g. 500 of 1000 bytes, is reported as an error
                // rather than success.
                if (mBytesRead != mContentLength) {
                    intent.putExtra(ONERROR, true);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                intent.putExtra(ONERROR, true);
                sendBroadcast(intent);
            }

        }, apkUrl);
        downloadAPI.downloadAPK();
    }
}
