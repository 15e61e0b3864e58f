/*
 * Opens the library_cache.db SQLite file and creates its single download-progress table on first
 * open.
 */
package cn.com.quademex.utils.db.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 基础库的 SQLite 缓存：table_download 保存断点下载的进度（url 为下载地址的 MD5）
 */
public class LibraryHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "library_cache.db";
    private static final int DB_VERSION = 1;

    /**
     * Every instance opens the same file, because the name and version are fixed.
     */
    public LibraryHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so inserting the same url twice leaves two
        // rows.
        db.execSQL("CREATE TABLE table_download (url TEXT, downloadLength INTEGER, totalLength INTEGER)");
    }

    /**
     * Does nothing when DB_VERSION rises, so the table stays as created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
