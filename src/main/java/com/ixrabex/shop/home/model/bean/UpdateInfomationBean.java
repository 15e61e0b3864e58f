package com.ixrabex.shop.home.model.bean;

//	String		appVersion		V	string	application invoke，当前版本号
//	boolean	flag	V	boolean	true-代表返回成功
//	String		changeContent	V	string	更新内容
//	String		forceInfo		V	string	提示语句
//	boolean	    isForce			V	boolean	true 强制更新 false 不强制更新
//	string	    downloadAddr    V   string  下载地址

public class UpdateInfomationBean {
    /**
     * The version shown to the user. innerVersion is the one used for the lookup.
     */
    private String appVersion;// 对外显示版本号
    /**
     * true means the response came back successfully.
     */
    private boolean flag;
    private String changeContent;
    private String forceInfo;
    /**
     * true forces the update; forceInfo holds the prompt to show.
     */
    private boolean isForce;
    private String downloadAddr;
    private String innerVersion;// 内部查询版本号

    public String getInnerVersion() {
        return innerVersion;
    }

    public void setInnerVersion(String innerVersion) {
        this.innerVersion = innerVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public String getForceInfo() {
        return forceInfo;
    }

    public void setForceInfo(String forceInfo) {
        this.forceInfo = forceInfo;
    }

    /**
     * The getter is named isIsForce because the field itself is called isForce.
     */
    public boolean isIsForce() {
        return isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public String getDownloadAddr() {
        return downloadAddr;
    }

    public void setDownloadAddr(String downloadAddr) {
        this.downloadAddr = downloadAddr;
    }
}
