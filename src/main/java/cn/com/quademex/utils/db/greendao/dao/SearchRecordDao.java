/*
 * Maps SearchRecord objects to the SEARCH_RECORD table. Properties fixes the column order, and
 * bindValues writes an entity into a statement. The readEntity and readKey methods rebuild it from
 * a cursor, and the key methods tell greenDAO that the keyword itself is the primary key.
 */
package cn.com.quademex.utils.db.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.com.quademex.utils.db.greendao.bean.SearchRecord;

/**
 * DAO for table "SEARCH_RECORD".
 */
public class SearchRecordDao extends AbstractDao<SearchRecord, String> {

    public static final String TABLENAME = "SEARCH_RECORD";

    /**
     * Properties of entity SearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and statement index 1; the true flag marks the
         * primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        /**
         * The Date is kept in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
    }

    public SearchRecordDao(DaoConfig config) {
        super(config);
    }

    public SearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can run on every open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RECORD\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"DATE\" INTEGER);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecord entity) {
        // Statements are reused across entities, so clearing first makes a null field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            // Bind indexes start at 1, one more than the property ordinal.
            stmt.bindString(1, key);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // For example, a Date 1500 ms after the epoch is stored as 1500.
            stmt.bindLong(2, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecord entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which lets one cursor hold
        // several entities side by side.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchRecord readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field, and a stored 1500 comes back as a Date 1500 ms after
        // the epoch.
        SearchRecord entity = new SearchRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchRecord entity, int offset) {
        // Overwrites an existing object in place instead of creating a new one.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchRecord entity, long rowId) {
        // The key is the keyword set before insert, so the SQLite row id is ignored.
        return entity.getKey();
    }

    @Override
    public String getKey(SearchRecord entity) {
        // Returns null for a null entity.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchRecord entity) {
        // True once a keyword is set, since the keyword is the table's only identity.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows stored rows to be updated and refreshed.
        return true;
    }

}
