/*
 * Maps one saved search to a row of the ORMLite table "searchRecord", and orders records newest
 * first through compareTo. ORMLite reads and writes the annotated private fields itself and builds
 * instances through the implicit no-arg constructor. The class extends BaseBean, so it can be
 * passed where a BaseBean is expected.
 */
package com.ixrabex.shop.sample.model.bean;

import cn.com.quademex.base.BaseBean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "searchRecord")
public class SearchRecordBean extends BaseBean implements Serializable, Comparable<SearchRecordBean> {
    @DatabaseField
    private String cityCode;
    /**
     * generatedId makes the database assign this key when the row is created, and ORMLite writes
     * it back into the object.
     */
    @DatabaseField(generatedId = true)
    private int ID;
    @DatabaseField
    private String recordName;
    @DatabaseField
    private String sina_id;
    @DatabaseField
    private String block_id;
    @DatabaseField
    private String blockName;
    @DatabaseField
    private String districtName;
    /**
     * The only field compareTo reads, so it alone decides where a record lands in a sorted list.
     */
    @DatabaseField
    private long searchTime;
    @DatabaseField
    private int recordType;
    @DatabaseField
    private boolean isInvalid;
    @DatabaseField
    private boolean isBlock;

    @Override
    public int compareTo(SearchRecordBean searchRecordBean) {
        if (searchTime > searchRecordBean.searchTime) {
            return -1;
        } else if (searchTime < searchRecordBean.searchTime) {
            return 1;
        } else {
            // Equal times give 0, so a stable sort such as Collections.sort keeps those records in
            // their earlier order.
            return 0;
        }
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public String getSina_id() {
        return sina_id;
    }

    public void setSina_id(String sina_id) {
        this.sina_id = sina_id;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Each constant has a fixed int in the public recordCode field. Nothing in this class ties the
     * enum to the int recordType column.
     */
    public enum RecordType {
        ESF(1), RENT(2), REGION_PRICE(3), UN_KNOW(404);
        public int recordCode;

        RecordType(int recordCode) {
            this.recordCode = recordCode;
        }
    }

}
