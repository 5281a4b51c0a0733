/*
 * Holds one day entry: a week label, a day label, whether a diary exists for that day and whether
 * it is today. The constructor sets those four values. dateMillis is set separately and reads 0
 * until setDateMillis is called.
 */
package com.rallarex.peltavik.model;

public class WeekModel {

    private String week;
    private String day;
    private boolean hasDiary;
    private boolean isToday;

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    /**
     * A long millisecond value that is not set by the constructor. Code that builds entries must
     * call setDateMillis or it will read 0.
     */
    private long dateMillis;

    public WeekModel(String week, String day, boolean hasDiary, boolean isToday) {
        this.week = week;
        this.day = day;
        this.hasDiary = hasDiary;
        this.isToday = isToday;
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public boolean isHasDiary() {
        return hasDiary;
    }

    /**
     * With isToday and setToday, the accessors follow the bean form for a boolean property named
     * today, not isToday.
     */
    public boolean isToday() {
        return isToday;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHasDiary(boolean hasDiary) {
        this.hasDiary = hasDiary;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
