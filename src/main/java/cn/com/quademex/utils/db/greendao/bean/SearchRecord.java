/*
 * greenDAO entity for a search keyword and the time it was last searched, saved through
 * SearchRecordDao.
 */
package cn.com.quademex.utils.db.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 搜索记录：关键字（主键）和最近一次搜索的时间
 */
@Entity
public class SearchRecord {

    /**
     * The keyword is the primary key, so each keyword has at most one row. A second plain insert
     * of it fails, while insertOrReplace overwrites its date.
     */
    @Id
    private String key;

    /**
     * SearchRecordDao stores this as epoch milliseconds.
     */
    private Date date;

    public SearchRecord() {
    }

    public SearchRecord(String key, Date date) {
        this.key = key;
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
