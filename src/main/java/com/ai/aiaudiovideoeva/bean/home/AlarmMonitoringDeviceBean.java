/*
 * Holds a device name, its alarm count and a change figure as plain accessor-backed fields. The
 * count is a boxed Integer that starts null, so unboxing it into an int before it is set throws
 * NullPointerException.
 */
package com.ai.aiaudiovideoeva.bean.home;

public class AlarmMonitoringDeviceBean {
    private String name;
    private Integer alarmNumber;
    private String percentageChange;

    public Integer getAlarmNumber() {
        return alarmNumber;
    }

    public String getName() {
        return name;
    }

    public String getPercentageChange() {
        return percentageChange;
    }

    public void setAlarmNumber(Integer alarmNumber) {
        this.alarmNumber = alarmNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentageChange(String percentageChange) {
        this.percentageChange = percentageChange;
    }
}
