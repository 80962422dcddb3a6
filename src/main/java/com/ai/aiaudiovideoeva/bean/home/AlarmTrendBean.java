/*
 * Holds one point of an alarm series: a date kept as unparsed text and a boxed count that is null
 * until set.
 */
package com.ai.aiaudiovideoeva.bean.home;

public class AlarmTrendBean {
    private String date;
    private Integer number;

    public String getDate() {
        return date;
    }

    public Integer getNumber() {
        return number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
