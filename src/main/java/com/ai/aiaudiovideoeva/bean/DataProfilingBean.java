/*
 * Holds three count values as strings and prints them through toString. It extends BaseObservable,
 * yet its setters only assign fields and fire no change notification, so registered property
 * callbacks are not called when a value changes.
 */
package com.ai.aiaudiovideoeva.bean;

import androidx.databinding.BaseObservable;

public class DataProfilingBean extends BaseObservable {



    /**
     * Counts are kept as text, so whatever string is supplied, including null, is stored and
     * returned unchanged.
     */
    private String pcMonitoringDeviceNumber;

    private String pcAiModelNumber;

    private String pcMonitoringDeviceResultNumber;

    public String getPcAiModelNumber() {
        return pcAiModelNumber;
    }

    public String getPcMonitoringDeviceNumber() {
        return pcMonitoringDeviceNumber;
    }

    public String getPcMonitoringDeviceResultNumber() {
        return pcMonitoringDeviceResultNumber;
    }

    public void setPcAiModelNumber(String pcAiModelNumber) {
        this.pcAiModelNumber = pcAiModelNumber;
    }

    public void setPcMonitoringDeviceNumber(String pcMonitoringDeviceNumber) {
        this.pcMonitoringDeviceNumber = pcMonitoringDeviceNumber;
    }

    public void setPcMonitoringDeviceResultNumber(String pcMonitoringDeviceResultNumber) {
        this.pcMonitoringDeviceResultNumber = pcMonitoringDeviceResultNumber;
    }

    /**
     * A null field prints as the word null inside the single quotes.
     */
    @Override
    public String toString() {
        return "DataProfilingBean{" +
                "pcMonitoringDeviceNumber='" + pcMonitoringDeviceNumber + '\'' +
                ", pcAiModelNumber='" + pcAiModelNumber + '\'' +
                ", pcMonitoringDeviceResultNumber='" + pcMonitoringDeviceResultNumber + '\'' +
                '}';
    }
}
