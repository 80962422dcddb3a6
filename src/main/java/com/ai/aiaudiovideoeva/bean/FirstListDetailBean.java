/*
 * Holds one device record's fields as returned for a list detail: audit fields, ids and dates,
 * department data, device identity, status and addresses. No method does more than read or write
 * one field, so nothing is validated or converted. It matches GroupBean field for field except
 * that updateId is an int here, and it has no toString, so printing it shows only the default
 * class name and hash.
 */
package com.ai.aiaudiovideoeva.bean;

public class FirstListDetailBean {

    private String searchValue;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * Typed as this class's own empty ParamsBean, which carries no fields; it is a separate type
     * from the nested ParamsBean of GroupBean and FavBean, so instances cannot be assigned across
     * them.
     */
    private ParamsBean params;
    private int id;
    /**
     * Numeric flag kept as stored; like every int field here, it reads 0 when never set.
     */
    private int delFlag;
    /**
     * createId and updateId are ints in this class, but GroupBean keeps updateId as a String, so
     * code that copies between the two must convert it.
     */
    private int createId;
    /**
     * Date-like values are plain strings in whatever layout the source sends; nothing here parses
     * them.
     */
    private String createDate;
    private int updateId;
    private String updateDate;
    private int deptId;
    private String deptName;
    private String name;
    private String uniqueCode;
    private String imei;
    private String imeiEqual;
    /**
     * Status is split across two fields of different types: appStatus is an int and onlineStatus a
     * String, so each must be compared with its own kind of value.
     */
    private int appStatus;
    private String onlineStatus;
    private int type;
    /**
     * The streaming address and the address are stored as given; no format is checked, and both
     * stay null until set.
     */
    private String streamingAddress;
    private String address;
    /**
     * deptIds and deviceIdList are single Strings, not lists; splitting them into separate ids is
     * left to the caller.
     */
    private String deptIds;
    private String deviceIdList;

    public String getAddress() {
        return address;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeviceIdList() {
        return deviceIdList;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiEqual() {
        return imeiEqual;
    }

    public String getName() {
        return name;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getRemark() {
        return remark;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getStreamingAddress() {
        return streamingAddress;
    }

    public int getType() {
        return type;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getUpdateId() {
        return updateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiEqual(String imeiEqual) {
        this.imeiEqual = imeiEqual;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setStreamingAddress(String streamingAddress) {
        this.streamingAddress = streamingAddress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public static class ParamsBean {
    }
}
