/*
 * Maps one network request record to the record table, keeping the URL, method, parameters, auth
 * value, request time and response JSON as text columns.
 */
package cn.com.quademex.utils.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 请求记录（调试包）：ApiClient 每发出一个请求记一条
 */
@DatabaseTable(tableName = "record")
public class RecordBean implements Serializable {

    /**
     * Filled in by the database on insert; 0 before that.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField
    private String url;
    @DatabaseField
    private String method;
    /**
     * Public, unlike the other fields, but still saved, because ORMLite goes by the annotation,
     * not the visibility.
     */
    @DatabaseField
    public String params;
    @DatabaseField
    public String auth;
    /**
     * Text, so ordering by it is character by character.
     */
    @DatabaseField
    private String requestTime;
    @DatabaseField
    private String json;

    /**
     * ORMLite needs this to create instances when loading rows.
     */
    RecordBean() {
    }

    public RecordBean(String url, String method, String params, String auth, String requestTime, String json) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.auth = auth;
        this.requestTime = requestTime;
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    public String getAuth() {
        return auth;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getJson() {
        return json;
    }
}
