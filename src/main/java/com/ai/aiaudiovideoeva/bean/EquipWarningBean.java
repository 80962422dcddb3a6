/*
 * Carries query conditions: three int ids and start and end date strings. Only the two date
 * setters notify data-binding observers; the id setters just assign their field.
 */
package com.ai.aiaudiovideoeva.bean;

import androidx.databinding.BaseObservable;

/**
 * 设备的条件
 */
public class EquipWarningBean extends BaseObservable {



    /**
     * deptId : 0  部门id
     * modelDeviceId : 0  监测设备模型id
     * aiModelId : 0  ai模型id
     * sDate : ""  查询开始日期
     * eDate : ""  查询结束日期
     */

    private int deptId;
    private int modelDeviceId;
    private int aiModelId;

    /**
     * These fields are public as well as reachable through getters, so a direct write skips the
     * change notification that the setters send.
     */
    public String sDate;
    public String eDate;


    public EquipWarningBean(String sDate, String eDate) {
        this.sDate = sDate;
        this.eDate = eDate;
    }

    public int getAiModelId() {
        return aiModelId;
    }

    public int getDeptId() {
        return deptId;
    }

    public int getModelDeviceId() {
        return modelDeviceId;
    }

    public String geteDate() {
        return eDate;
    }

    public String getsDate() {
        return sDate;
    }

    public void setAiModelId(int aiModelId) {
        this.aiModelId = aiModelId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setModelDeviceId(int modelDeviceId) {
        this.modelDeviceId = modelDeviceId;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
        // Tells observers registered for property id 3 that it changed; a write that bypasses this
        // setter is not announced.
        notifyPropertyChanged(3);
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
        // Works like the end-date setter but announces property id 12.
        notifyPropertyChanged(12);
    }
}
