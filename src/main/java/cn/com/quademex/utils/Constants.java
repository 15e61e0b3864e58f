package cn.com.quademex.utils;

import android.Manifest;
import android.os.Environment;

/**
 * @类介绍 常量
 */
public class Constants {

    /**
     * 存储卡上的 MaYa 目录（以 "/" 结尾）：安装包 EXTERNAL_PATH_APK + "MaYa1618.apk"，压缩后待上传的图片
     */
    public static final String EXTERNAL_PATH_APK = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath() + "/MaYa/";

    /**
     * 写存储卡权限
     */
    public static final String writeExternalStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 默认申请的权限（Permission.checkPermission 未指定权限时使用）
     */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
