/*
 * Plain data holder for one app-version record. It holds the platform and device codes, the
 * version code and name, a type value, flags for latest, forced update and download open, the
 * download address, update notes and two timestamps kept as text. Each field has a getter and
 * setter, and toString prints all of them.
 */
package com.garnevik.tender.bean;

/**
 * If a reflection-based JSON mapper fills this class, incoming keys must match these field names
 * exactly, capitals and underscores included.
 */
public class AppBean {
    /// <summary>
    /// 移动应用系统
    /// </summary>

    private int AppVersion_OS;
    /**
     * 移动应用设备
     */
    private int AppVersion_Device;
    /**
     * 移动应用版本 - 版本命
     */
    private String AppVersion_VersionCode;
    /**
     * 移动应用版本 - 版本名
     */
    private String AppVersion_VersionName;
    /**
     * 最新版本 - 最新版本
     */
    private int AppVersion_Type;
    /**
     * 是否为最新版
     */
    private boolean AppVersion_IsNew;
    /**
     * 是否需要强制更新
     */
    private boolean AppVersion_IsForcedUpdate;
    /**
     * 是否开放下载
     */
    private boolean AppVersion_State;
    /**
     * 下载地址
     */
    private String AppVersion_DownUrl;
    /**
     * 更新内容
     */
    private String AppVersion_Content;
    /**
     * 最近一次更新时间
     */
    private String AppVersion_UpdateTime;
    /**
     * 添加该版本时间
     */
    private String AppVersion_AddTime;

    public int getAppVersion_OS() {
        return AppVersion_OS;
    }

    public void setAppVersion_OS(int AppVersion_OS) {
        this.AppVersion_OS = AppVersion_OS;
    }

    public int getAppVersion_Device() {
        return AppVersion_Device;
    }

    public void setAppVersion_Device(int AppVersion_Device) {
        this.AppVersion_Device = AppVersion_Device;
    }

    /**
     * The version code is held as text, so compare it only after parsing to a number. As strings,
     * "10" sorts before "9".
     */
    public String getAppVersion_VersionCode() {
        return AppVersion_VersionCode;
    }

    public void setAppVersion_VersionCode(String AppVersion_VersionCode) {
        this.AppVersion_VersionCode = AppVersion_VersionCode;
    }

    public String getAppVersion_VersionName() {
        return AppVersion_VersionName;
    }

    public void setAppVersion_VersionName(String AppVersion_VersionName) {
        this.AppVersion_VersionName = AppVersion_VersionName;
    }

    public int getAppVersion_Type() {
        return AppVersion_Type;
    }

    public void setAppVersion_Type(int AppVersion_Type) {
        this.AppVersion_Type = AppVersion_Type;
    }

    /**
     * Primitive boolean flags default to false when absent, so missing data reads as not latest,
     * not forced and not open.
     */
    public boolean isAppVersion_IsNew() {
        return AppVersion_IsNew;
    }

    public void setAppVersion_IsNew(boolean AppVersion_IsNew) {
        this.AppVersion_IsNew = AppVersion_IsNew;
    }

    /**
     * Only a stored value; nothing in this class enforces an update.
     */
    public boolean isAppVersion_IsForcedUpdate() {
        return AppVersion_IsForcedUpdate;
    }

    public void setAppVersion_IsForcedUpdate(boolean AppVersion_IsForcedUpdate) {
        this.AppVersion_IsForcedUpdate = AppVersion_IsForcedUpdate;
    }

    public boolean isAppVersion_State() {
        return AppVersion_State;
    }

    public void setAppVersion_State(boolean AppVersion_State) {
        this.AppVersion_State = AppVersion_State;
    }

    /**
     * Null when absent; callers should check before using it as a download address.
     */
    public String getAppVersion_DownUrl() {
        return AppVersion_DownUrl;
    }

    public void setAppVersion_DownUrl(String AppVersion_DownUrl) {
        this.AppVersion_DownUrl = AppVersion_DownUrl;
    }

    public String getAppVersion_Content() {
        return AppVersion_Content;
    }

    public void setAppVersion_Content(String AppVersion_Content) {
        this.AppVersion_Content = AppVersion_Content;
    }

    /**
     * Both timestamps stay raw strings and are never parsed here.
     */
    public String getAppVersion_UpdateTime() {
        return AppVersion_UpdateTime;
    }

    public void setAppVersion_UpdateTime(String AppVersion_UpdateTime) {
        this.AppVersion_UpdateTime = AppVersion_UpdateTime;
    }

    public String getAppVersion_AddTime() {
        return AppVersion_AddTime;
    }

    public void setAppVersion_AddTime(String AppVersion_AddTime) {
        this.AppVersion_AddTime = AppVersion_AddTime;
    }

    /**
     * String fields are wrapped in single quotes, so a null field prints as 'null'. For example, a
     * bean with only OS 2 set prints AppVersion_OS=2 with the rest at 0, false or 'null'.
     */
    @Override
    public String toString() {
        return "AppBean{" +
                "AppVersion_OS=" + AppVersion_OS +
                ", AppVersion_Device=" + AppVersion_Device +
                ", AppVersion_VersionCode='" + AppVersion_VersionCode + '\'' +
                ", AppVersion_VersionName='" + AppVersion_VersionName + '\'' +
                ", AppVersion_Type=" + AppVersion_Type +
                ", AppVersion_IsNew=" + AppVersion_IsNew +
                ", AppVersion_IsForcedUpdate=" + AppVersion_IsForcedUpdate +
                ", AppVersion_State=" + AppVersion_State +
                ", AppVersion_DownUrl='" + AppVersion_DownUrl + '\'' +
                ", AppVersion_Content='" + AppVersion_Content + '\'' +
                ", AppVersion_UpdateTime='" + AppVersion_UpdateTime + '\'' +
                ", AppVersion_AddTime='" + AppVersion_AddTime + '\'' +
                '}';
    }
}
