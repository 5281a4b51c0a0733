/*
 * Plain data holder for one poster day, with its day text and the two counts tnum and cnum; it has
 * getters and setters and no checks.
 */
package com.rallarex.peltavik.model.poster;

/**
 * Counts of one day on the long poster (apis/get_long_share).
 */
public class PosterNumModel {
    private String day;
    private int tnum;
    private int cnum;

    public String getDay() {
        return day;
    }

    public int getTnum() {
        return tnum;
    }

    public int getCnum() {
        return cnum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTnum(int tnum) {
        this.tnum = tnum;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }
}
