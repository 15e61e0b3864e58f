/*
 * Clears app storage and reports its size. The clean methods empty the internal cache, the
 * external cache, the files directory or the MaYa directory through deleteChildren, which keeps
 * each directory itself. getAppClearSize adds up the same four locations recursively with
 * getFolderSize and formats the total with getFormatSize.
 */
package cn.com.quademex.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * @类介绍 清除缓存工具类
 */
public class AppCleanUtils {

    /**
     * 清除内部缓存 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    /**
     * 清除外部缓存 /sdcard/Android/data/包名/cache
     */
    public static void cleanExternalCache(Context context) {
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * 清除 /data/data/包名/files
     */
    public static void cleanFiles(Context context) {
        deleteChildren(context.getFilesDir());
    }

    /**
     * 删除存储卡 MaYa 目录中的文件：下载的安装包、压缩后上传的图片
     */
    public static void deleteMaYaFile() {
        deleteChildren(new File(Constants.EXTERNAL_PATH_APK));
    }

    /**
     * 可清除的大小：内部缓存、外部缓存、files 目录和 MaYa 目录，如 "1.20MB"
     */
    public static String getAppClearSize(Context context) {
        long size = getFolderSize(context.getCacheDir())
                + getFolderSize(context.getExternalCacheDir())
                + getFolderSize(context.getFilesDir())
                + getFolderSize(new File(Constants.EXTERNAL_PATH_APK));
        return getFormatSize(size);
    }

    /**
     * 删除目录下的所有内容，保留目录本身
     */
    private static void deleteChildren(File dir) {
        // getExternalCacheDir returns null when external storage is unavailable, so any entry
        // point may pass null here.
        if (dir == null) return;
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (children == null) return;
        for (File child : children) {
            // delDir stops at the first failed deletion inside this child, but the loop still
            // moves on to the next child.
            FileUtils.delDir(child);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // A plain file counts its own length; a missing path counts as 0.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Units step by 1024, with two decimals in Locale.US so the decimal separator is always
        // "."; 1536 bytes gives 1.5 KB, printed as "1.50KB", while 500 bytes stays "500B".
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }
}
