/*
 * Maps one search result to a row of the ORMLite table "searchResult", and is Serializable, so
 * instances can also be written with Java serialization. It holds no logic, only accessors over
 * the annotated columns. ORMLite fills the private fields directly when it reads rows and builds
 * each instance through the implicit no-arg constructor, so keep a no-arg constructor if you add
 * others. Every column except the generated ID is a String, so values such as ids and types are
 * stored as text exactly as they are set.
 */
package com.ixrabex.shop.sample.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "searchResult")
public class SearchResultBean implements Serializable {
    /**
     * District, block, community and address each have two name columns, the plain one and a "2"
     * one. They are stored separately, and nothing here keeps a pair in step.
     */
    @DatabaseField
    private String districtname;
    @DatabaseField
    private String districtname2;
    @DatabaseField
    private String districtmark;
    @DatabaseField
    private String blockid;
    @DatabaseField
    private String blockname;
    @DatabaseField
    private String blockname2;
    @DatabaseField
    private String communityname;
    @DatabaseField
    private String communityname2;
    @DatabaseField
    private String addressname;
    @DatabaseField
    private String addressname2;
    /**
     * A String here, unlike the int recordType in SearchRecordBean, so the two can't be compared
     * without converting one of them.
     */
    @DatabaseField
    private String type;
    /**
     * cityCode and sina_id use the same names as in SearchRecordBean. They are separate columns in
     * a separate table, with no foreign key between the two.
     */
    @DatabaseField
    private String cityCode;
    @DatabaseField
    private String sina_id;
    /**
     * The database assigns this key on create, and ORMLite sets it on the object. A value set
     * before create is not the one the row gets.
     */
    @DatabaseField(generatedId = true)
    private int ID;
    @DatabaseField
    private String districtid;
    @DatabaseField
    private String mark;
    @DatabaseField
    private String msg;
    @DatabaseField
    private String from;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getDistrictname2() {
        return districtname2;
    }

    public void setDistrictname2(String districtname2) {
        this.districtname2 = districtname2;
    }

    public String getDistrictmark() {
        return districtmark;
    }

    public void setDistrictmark(String districtmark) {
        this.districtmark = districtmark;
    }

    public String getBlockid() {
        return blockid;
    }

    public void setBlockid(String blockid) {
        this.blockid = blockid;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getBlockname2() {
        return blockname2;
    }

    public void setBlockname2(String blockname2) {
        this.blockname2 = blockname2;
    }

    public String getSina_id() {
        return sina_id;
    }

    /**
     * Like every setter here, it stores its argument without checking it. A null is kept and saved
     * as a NULL column.
     */
    public void setSina_id(String sina_id) {
        this.sina_id = sina_id;
    }

    public String getCommunityname() {
        return communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getCommunityname2() {
        return communityname2;
    }

    public void setCommunityname2(String communityname2) {
        this.communityname2 = communityname2;
    }

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public String getAddressname2() {
        return addressname2;
    }

    public void setAddressname2(String addressname2) {
        this.addressname2 = addressname2;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

}
