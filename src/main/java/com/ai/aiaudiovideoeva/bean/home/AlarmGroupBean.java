/*
 * Pairs an alarm name with its count, both kept as Strings and stored or returned through plain
 * accessors with no checks.
 */
package com.ai.aiaudiovideoeva.bean.home;

public class AlarmGroupBean {
    private String alarmName;
    private String alarmNumber;

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmNumber() {
        return alarmNumber;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmNumber(String alarmNumber) {
        this.alarmNumber = alarmNumber;
    }
}
