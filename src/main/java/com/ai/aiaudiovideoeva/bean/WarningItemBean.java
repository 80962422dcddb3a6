/*
 * Wraps a list reply made of a message, a code, a total count and a list of row records. Each row
 * carries the same alarm fields, with the same names and types, as the standalone detail bean in
 * the same package. The outer class extends the data-binding observable base, yet its setters only
 * assign fields and none sends a change notification. A bound view is therefore not told about
 * changes made through these setters. toString renders the outer fields and the list in one line.
 */
package com.ai.aiaudiovideoeva.bean;

import java.util.List;

public class WarningItemBean extends androidx.databinding.BaseObservable {
    private String msg;
    private String code;
    /**
     * Stored independently of rows; nothing here keeps it equal to rows.size(). It is 0 when never
     * set while rows is then null, so callers must check rows for null before iterating.
     */
    private int total;
    private List<Rows> rows;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself rather than a copy, so adding or removing rows through the
     * result changes this bean's contents.
     */
    public List<Rows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here. A null argument leaves getRows returning null.
     */
    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Strings are wrapped in single quotes and null values print as null. For msg "x", code "1",
     * total 3 and no rows set, the result is WarningItemBean{msg='x', code='1', total=3,
     * rows=null}.
     */
    @Override
    public String toString() {
        // The rows part uses the list's own toString, which prints each element through its
        // toString. Rows does not override it, so each element appears as its class name plus an @
        // and a hexadecimal hash code, not its field values.
        return "WarningItemBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * One record in rows. It declares no constructor, so a new instance starts with every int
     * field at 0 and every String, and params, at null. No setter validates or converts its input.
     */
    public static class Rows {
        /**
         * An int, while modelId is a String; likewise createId is an int while updateId is a
         * String. Identifiers of the same kind therefore need conversion before comparing.
         */
        private int aiModelId;
        private String aiModelName;
        private String alarmDesc;
        private String alarmDetails;
        private String createBy;
        private String createDate;
        private int createId;
        private String createName;
        private String createTime;
        private int delFlag;
        private int deptId;
        private String deptIds;
        private String deptName;
        private String deviceId;
        private int id;
        private String imgUrl;
        private String modelId;
        private int monitoringDeviceId;
        private String monitoringDeviceImei;
        private String monitoringDeviceName;
        private ParamsBean params;
        private String remark;
        private String result;
        private String searchValue;
        /**
         * Text, not a number: comparing two values as strings orders them by characters, so "9"
         * sorts after "10".
         */
        private String similarity;
        private String updateBy;
        private String updateDate;
        private String updateId;
        private String updateTime;

        public int getAiModelId() {
            return aiModelId;
        }

        public String getAiModelName() {
            return aiModelName;
        }

        public String getAlarmDesc() {
            return alarmDesc;
        }

        public String getAlarmDetails() {
            return alarmDetails;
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

        public String getCreateName() {
            return createName;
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

        public String getDeviceId() {
            return deviceId;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getModelId() {
            return modelId;
        }

        public int getMonitoringDeviceId() {
            return monitoringDeviceId;
        }

        public String getMonitoringDeviceImei() {
            return monitoringDeviceImei;
        }

        public String getMonitoringDeviceName() {
            return monitoringDeviceName;
        }

        /**
         * Returns the stored reference, so changes made through it are seen by this row; it is
         * null until setParams runs.
         */
        public ParamsBean getParams() {
            return params;
        }

        public String getRemark() {
            return remark;
        }

        public String getResult() {
            return result;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getSimilarity() {
            return similarity;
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

        public void setAiModelId(int aiModelId) {
            this.aiModelId = aiModelId;
        }

        public void setAiModelName(String aiModelName) {
            this.aiModelName = aiModelName;
        }

        public void setAlarmDesc(String alarmDesc) {
            this.alarmDesc = alarmDesc;
        }

        public void setAlarmDetails(String alarmDetails) {
            this.alarmDetails = alarmDetails;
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

        public void setCreateName(String createName) {
            this.createName = createName;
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

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setMonitoringDeviceId(int monitoringDeviceId) {
            this.monitoringDeviceId = monitoringDeviceId;
        }

        public void setMonitoringDeviceImei(String monitoringDeviceImei) {
            this.monitoringDeviceImei = monitoringDeviceImei;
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

        public void setResult(String result) {
            this.result = result;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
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
         * Empty nested type with no fields. It is distinct from WarningDetailBean.ParamsBean, so a
         * params object cannot be moved between the two beans without creating one of the right
         * type.
         */
        public static class ParamsBean{

        }
    }
}
