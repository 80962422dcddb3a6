/*
 * Holds one device entry as received for a group listing, with the same field set as
 * FirstListDetailBean: audit strings, record ids and dates, department, device identity, status,
 * addresses and id-list strings. Getters and setters pass values through with no checks. The one
 * behavior beyond storage is toString, which writes every field as name=value and quotes the
 * String ones, for logging or debugging.
 */
package com.ai.aiaudiovideoeva.bean;

import androidx.annotation.NonNull;

public class GroupBean {

    private String searchValue;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * Refers to this class's own empty ParamsBean, a type distinct from the ParamsBean nested in
     * the other beans even though all of them are empty.
     */
    private ParamsBean params;
    private int id;
    /**
     * Int fields default to 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    private int delFlag;
    private int createId;
    private String createDate;
    /**
     * Kept here as a String while createId beside it is an int; FirstListDetailBean uses an int
     * for updateId, so copying between the two needs a conversion.
     */
    private String updateId;
    private String updateDate;
    private int deptId;
    private String deptName;
    private String name;
    private String uniqueCode;
    /**
     * imei and imeiEqual are separate strings, and neither is compared with or checked against the
     * other here.
     */
    private String imei;
    private String imeiEqual;
    /**
     * appStatus is numeric while onlineStatus is text; each is stored exactly as set.
     */
    private int appStatus;
    private String onlineStatus;
    /**
     * type is an int code stored without any range check.
     */
    private int type;
    private String streamingAddress;
    private String address;
    /**
     * deptIds and deviceIdList are single strings rather than lists, and this class never splits
     * them.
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

    public String getUpdateId() {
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

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds one line holding all 26 fields in declaration order. String fields are wrapped in
     * single quotes, so a null one prints as 'null', while the int fields and params are not
     * quoted. params prints as null or in the default Object form, since ParamsBean defines no
     * toString. For example, an entry with only id 5 set starts GroupBean{searchValue='null' and
     * later shows id=5. The NonNull mark holds because string concatenation never yields null.
     */
    @NonNull
    @Override
    public String toString() {
        return "GroupBean{" +
                "searchValue='" + searchValue + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", params=" + params +
                ", id=" + id +
                ", delFlag=" + delFlag +
                ", createId=" + createId +
                ", createDate='" + createDate + '\'' +
                ", updateId='" + updateId + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deptId=" + deptId +
                ", deptName='" + deptName + '\'' +
                ", name='" + name + '\'' +
                ", uniqueCode='" + uniqueCode + '\'' +
                ", imei='" + imei + '\'' +
                ", imeiEqual='" + imeiEqual + '\'' +
                ", appStatus=" + appStatus +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", type=" + type +
                ", streamingAddress='" + streamingAddress + '\'' +
                ", address='" + address + '\'' +
                ", deptIds='" + deptIds + '\'' +
                ", deviceIdList='" + deviceIdList + '\'' +
                '}';
    }

    /**
     * Declares no members, so it carries nothing when filled and prints as Object's default class
     * name and hash.
     */
    public static class ParamsBean {
    }
}
