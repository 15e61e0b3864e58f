/*
 * Maps one crash record to the exception table. The public constructor fills every text column,
 * ORMLite uses the no-argument one when reading rows, and the getters return the stored values.
 */
package cn.com.quademex.utils.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 崩溃记录（调试包）：基础库的未捕获异常处理器每次崩溃记一条
 */
@DatabaseTable(tableName = "exception")
public class ExceptionBean implements Serializable {

    /**
     * Set by the database on insert. Objects built with the public constructor hold 0 until then.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**
     * Without columnName, each column takes its field's name, so renaming a field renames its
     * column.
     */
    @DatabaseField
    private String device;
    @DatabaseField
    private String sysVersion;
    @DatabaseField
    private String appVersion;
    /**
     * Stored as text, so sorting on this column compares characters, not instants.
     */
    @DatabaseField
    private String time;
    @DatabaseField
    private String crashType;
    @DatabaseField
    private String crashLog;

    /**
     * ORMLite needs this no-argument constructor to build instances from query results.
     */
    ExceptionBean() {
    }

    public ExceptionBean(String device, String sysVersion, String appVersion, String time, String crashType, String crashLog) {
        this.device = device;
        this.sysVersion = sysVersion;
        this.appVersion = appVersion;
        this.time = time;
        this.crashType = crashType;
        this.crashLog = crashLog;
    }

    public String getDevice() {
        return device;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getTime() {
        return time;
    }

    public String getCrashType() {
        return crashType;
    }

    public String getCrashLog() {
        return crashLog;
    }
}
