package com.rallarex.peltavik.model;

/**
 * One cell of the memory calendar: type 1 a month title, type 2 the month's last day. value is
 * the text shown; loadDiarySQL is set once the month's diaries are counted.
 */
public class CalendarModel {
    private int type;
    private String value;
    private int year;
    private int month;
    private int day;
    private boolean groupStart;
    private boolean groupEnd;
    private boolean loadDiarySQL;

    public CalendarModel(int type, String value, int year, int month, int day) {
        this.type = type;
        this.value = value;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isGroupStart() {
        return groupStart;
    }

    public boolean isGroupEnd() {
        return groupEnd;
    }

    public boolean isLoadDiarySQL() {
        return loadDiarySQL;
    }

    public void setGroupStart(boolean groupStart) {
        this.groupStart = groupStart;
    }

    public void setGroupEnd(boolean groupEnd) {
        this.groupEnd = groupEnd;
    }

    public void setLoadDiarySQL(boolean loadDiarySQL) {
        this.loadDiarySQL = loadDiarySQL;
    }
}
