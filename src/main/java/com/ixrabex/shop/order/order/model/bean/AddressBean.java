/*
 * Parcelable shipping address, so it can be put into intents, with fields that match the add and
 * edit address request parameters. writeToParcel and the Parcel constructor must handle the seven
 * strings in the same order, and CREATOR rebuilds instances from a parcel.
 */
package com.ixrabex.shop.order.order.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址；字段名即新增、修改地址（order/address/add、edit）的请求参数
 */
public class AddressBean implements Parcelable {

    private String receiveId;
    private String contacts;
    private String mobile;
    private String address;
    private String addrFlag;//"1" 默认地址
    private String areaId;//省-市-区 id
    private String areaName;//省-市-区 名称

    public AddressBean() {
    }

    /**
     * Argument order differs from field order: contacts comes first and receiveId fifth, so
     * callers must follow this signature rather than the field list.
     */
    public AddressBean(String contacts, String mobile, String address, String addrFlag, String receiveId, String areaId, String areaName) {
        this.contacts = contacts;
        this.mobile = mobile;
        this.address = address;
        this.addrFlag = addrFlag;
        this.receiveId = receiveId;
        this.areaId = areaId;
        this.areaName = areaName;
    }

    /**
     * Reads in exactly the order writeToParcel writes: receiveId, contacts, mobile, address,
     * addrFlag, areaId, areaName; changing one side alone would silently swap values.
     */
    protected AddressBean(Parcel in) {
        receiveId = in.readString();
        contacts = in.readString();
        mobile = in.readString();
        address = in.readString();
        addrFlag = in.readString();
        areaId = in.readString();
        areaName = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild an AddressBean from a Parcel and to
     * create typed arrays.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiveId);
        dest.writeString(contacts);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(addrFlag);
        dest.writeString(areaId);
        dest.writeString(areaName);
    }

    public boolean isDefault() {
        // Only "1" marks the default address; null or any other value, such as "0", is not
        // default.
        return "1".equals(addrFlag);
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddrFlag() {
        return addrFlag;
    }

    public void setAddrFlag(String addrFlag) {
        this.addrFlag = addrFlag;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
