/*
 * Opens the ORMLite database that holds request and crash records. getHelper hands out one helper
 * per application context, onCreate builds both tables on first open, and the two getters create
 * and cache a DAO for each bean on first use.
 */
package cn.com.quademex.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.quademex.utils.db.bean.ExceptionBean;
import cn.com.quademex.utils.db.bean.RecordBean;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 调试记录数据库（ORMLite）：请求记录 RecordBean、崩溃记录 ExceptionBean
 */
public class DatabaseOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "record.db";
    /**
     * Raising this makes the framework call onUpgrade, which as written changes no tables.
     */
    private static final int DB_VERSION = 1;

    /**
     * Read and replaced only inside the synchronized getHelper.
     */
    private static DatabaseOpenHelper instance;

    /**
     * Always the application context, which getHelper compares by identity.
     */
    private final Context context;
    private Dao<RecordBean, Integer> recordDao;
    private Dao<ExceptionBean, Integer> exceptionDao;

    private DatabaseOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * 当前 Application 的数据库
     */
    public static synchronized DatabaseOpenHelper getHelper(Context context) {
        // Builds a new helper when none exists or when the application context differs. An
        // Activity context resolves to its application, so Activities share one helper and the
        // helper never holds an Activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs once, when the database file is first created. A failure is rethrown unchecked
            // to whoever opened the database.
            TableUtils.createTable(connectionSource, RecordBean.class);
            TableUtils.createTable(connectionSource, ExceptionBean.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public synchronized Dao<RecordBean, Integer> getRecordDao() {
        try {
            // getDao runs once, and later calls return the cached DAO. synchronized stops two
            // threads from creating it at the same time.
            if (recordDao == null) recordDao = getDao(RecordBean.class);
            return recordDao;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized Dao<ExceptionBean, Integer> getExceptionDao() {
        try {
            // Same lazy caching as getRecordDao.
            if (exceptionDao == null) exceptionDao = getDao(ExceptionBean.class);
            return exceptionDao;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
