/*
 * Plain data holder for a saved device entry: audit strings, ids for the record, department,
 * monitoring device and user, plus the device name. Every member is a getter or setter with no
 * checks, so values pass through unchanged; int fields left unset read 0, and the strings and
 * params read null.
 */
package com.ai.aiaudiovideoeva.bean;

public class FavBean {

    private String searchValue;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * Points at an empty nested class, so it holds no data of its own; this ParamsBean is a
     * different type from the ParamsBean nested in the other beans.
     */
    private ParamsBean params;
    private int id;
    private int deptId;
    private int monitoringDeviceId;
    private String monitoringDeviceName;
    private int userId;
    /**
     * Held here as a single int, whereas the list-detail and group beans keep their deptIds as a
     * String.
     */
    private int deptIds;

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeptId() {
        return deptId;
    }

    public int getDeptIds() {
        return deptIds;
    }

    public int getId() {
        return id;
    }

    public int getMonitoringDeviceId() {
        return monitoringDeviceId;
    }

    public String getMonitoringDeviceName() {
        return monitoringDeviceName;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptIds(int deptIds) {
        this.deptIds = deptIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonitoringDeviceId(int monitoringDeviceId) {
        this.monitoringDeviceId = monitoringDeviceId;
    }

    public void setMonitoringDeviceName(String monitoringDeviceName) {
        this.monitoringDeviceName = monitoringDeviceName;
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

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Has no fields and no toString; printing one shows only the default class name and hash.
     */
    public static class ParamsBean {
    }
}
