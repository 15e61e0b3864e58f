/*
 * Stores and reads resume points for downloads in table_download, keyed by the MD5 of the download
 * URL, so a later run can continue a file where it stopped. Each method opens its own
 * BriteDatabase over a new LibraryHelper and closes it once its single statement or query is done.
 * Writers replace or drop the row for a URL. Readers either copy the stored byte counts back into
 * a DownloadListener or only test that a row exists.
 */
package cn.com.quademex.http.download;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.utils.db.cache.LibraryHelper;
import cn.com.quademex.utils.security.Md5Utils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 保存断点记录
 */
public class DownloadDao {
    /**
     * DownloadListener calls this when a task is paused or fails. The row keeps the bytes already
     * written and the expected total.
     */
    public static void saveProgress(final DownloadListener task) {
        String urlMd5 = Md5Utils.MD5(task.getUrl());
        BriteDatabase db = new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new LibraryHelper(BaseApplication.getContext()), Schedulers.io());
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", urlMd5);
        contentValues.put("downloadLength", task.getDownloadLength());
        contentValues.put("totalLength", task.getTotalLength());
        // Deleting before inserting keeps a single row per URL hash, so a later read sees only the
        // latest counts.
        db.delete("table_download", "url = ?", urlMd5);
        db.insert("table_download", contentValues);
        db.close();
    }

    /**
     * Uses the immediate scheduler so the query callback runs on the calling thread before this
     * returns. startDownload relies on that, because it builds the Range header from the restored
     * count right after calling this.
     */
    public static void restoreProgress(final DownloadListener task) {
        BriteDatabase db = new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new LibraryHelper(BaseApplication.getContext()), Schedulers.immediate());
        String sql = "SELECT * FROM table_download WHERE url = ?";
        db.createQuery("table_download", sql, Md5Utils.MD5(task.getUrl()))
                .subscribe(new Action1<SqlBrite.Query>() {
                    @Override
                    public void call(SqlBrite.Query query) {
                        Cursor cursor = null;
                        try {
                            cursor = query.run();
                            // moveToLast picks the last row if several exist. When there is no
                            // row, the task is left unchanged.
                            if(cursor!=null && cursor.moveToLast()) {
                                //校验文件
                                if(task.getFile().length()==0){
                                    // A missing or empty local file has length 0 and cannot be
                                    // resumed. The record is dropped and the task keeps its
                                    // current counts.
                                    deleteRecord(task);
                                }else {
                                    final long downloadLength = cursor.getLong(cursor.getColumnIndex("downloadLength"));
                                    final long totalLength = cursor.getLong(cursor.getColumnIndex("totalLength"));
                                    task.setDownloadLength(downloadLength);
                                    task.setTotalLength(totalLength);
                                }
                            }
                        } catch (Exception e) {
                             e.printStackTrace();
                        } finally {
                            // The database was opened only for this one query, so it is closed
                            // inside the callback.
                            db.close();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                });
    }

    public static boolean hasRecord(String url) {
        // The one-element array lets the anonymous callback write the result. Because of the
        // immediate scheduler, that write happens before result[0] is returned.
        final boolean[] result = {false};
        BriteDatabase db = new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new LibraryHelper(BaseApplication.getContext()), Schedulers.immediate());
        String sql = "SELECT * FROM table_download WHERE url = ?";
        db.createQuery("table_download", sql, Md5Utils.MD5(url))
                .subscribe(new Action1<SqlBrite.Query>() {
                    @Override
                    public void call(SqlBrite.Query query) {
                        Cursor cursor = null;
                        try {
                            cursor = query.run();
                            if(cursor!=null && cursor.moveToLast()) {
                                result[0] = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            db.close();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                });
        return result[0];
    }

    /**
     * Called on cancel, on completion, and when restore finds an empty file.
     */
    public static void deleteRecord(DownloadListener task){
        String urlMd5 = Md5Utils.MD5(task.getUrl());
        BriteDatabase db = new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new LibraryHelper(BaseApplication.getContext()), Schedulers.io());
        db.delete("table_download", "url = ?",urlMd5);
        db.close();
    }

}
