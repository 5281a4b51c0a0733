/*
 * Data holder for one event: a title, a color, an all-day flag, a start date and its zone, each
 * with a getter and setter.
 */
package com.rallarex.peltavik.model;

/**
 * One schedule event of a day (other/get_events); allDay 1 means the whole day.
 */
public class PullEventModel {
    private String title;
    private String color;
    /**
     * Int flag that reads 0 when unset, so an event that was never marked reads as not all-day.
     */
    private int allDay;
    /**
     * Date and zone are separate strings; nothing here combines or parses them.
     */
    private String startDate;
    private String startDateZone;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public int getAllDay() {
        return allDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateZone() {
        return startDateZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateZone(String startDateZone) {
        this.startDateZone = startDateZone;
    }
}
