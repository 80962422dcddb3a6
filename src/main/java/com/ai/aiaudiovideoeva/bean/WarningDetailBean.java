/*
 * Holds one alarm record as plain mutable fields. Each field is read and written through a
 * matching getter and setter, with no checks or conversion. Identifiers and counts mix primitive
 * ints with Strings. The nested params object is a separate type that declares no fields. Nothing
 * here validates, copies or links the fields, so an instance carries exactly what the last setter
 * calls stored.
 */
package com.ai.aiaudiovideoeva.bean;

/**
 * With no declared constructor, the class gets the implicit no-argument one. A fresh instance
 * therefore has every int field at 0 and every String, and params, at null until a setter runs. An
 * id of 0 cannot be told apart from an id that was never set.
 */
public class WarningDetailBean {
    /**
     * Kept as an int while modelId below is a String, so the two model identifiers cannot be
     * compared directly without converting one of them.
     */
    private int aiModelId;
    private String aiModelName;
    private String alarmDesc;
    private String alarmDetails;
    private String createBy;
    private String createDate;
    /**
     * createId is an int but updateId is a String, so code copying one into the other needs a
     * conversion.
     */
    private int createId;
    private String createName;
    private String createTime;
    /**
     * Stored as a raw int with no range check; this class attaches no meaning to particular values
     * and never filters on it.
     */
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
     * Held as text, so a numeric threshold test needs parsing first. Comparing two such strings
     * orders them by characters, not by value, so "9" sorts after "10".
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
     * Returns the stored reference itself, so a caller holding it sees, and makes, the same
     * changes as this bean. It is null until setParams is called.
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

    /**
     * Assigns without checks, so negative or repeated ids are accepted as given.
     */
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
     * Declares no fields or methods, so an instance stores no data. It is a different type from
     * the params class nested in WarningItemBean.Rows, so one cannot be assigned where the other
     * is expected.
     */
    public static class ParamsBean{

    }
}
