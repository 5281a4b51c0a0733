/*
 * Holds one day's focus figures. There are counts for event, sleep and leave, each paired with a
 * double share in the matching _per field, plus three durations kept in minutes. The class only
 * stores values. It computes nothing and checks no ranges, so whoever fills it decides how the
 * counts, shares and minutes relate.
 */
package com.rallarex.peltavik.model.poster;

import java.io.Serializable;

public class PosterFWeekModel implements Serializable {
    /**
     * A text label, not a date value. Sorting a list of these by day needs the caller's own
     * parsing.
     */
    private String day;
    private int event;
    /**
     * The _per values are stored as given. Nothing here derives them from the counts or checks
     * that they lie in a range or add up to a total, so a chart must not assume either.
     */
    private double event_per;
    private int sleep;
    private double sleep_per;
    private int leave;
    private double leave_per;

    /**
     * Kept apart from the event, sleep and leave counts. Setting a count does not update the
     * matching minutes, and setting the minutes does not update the count.
     */
    private int attentionMinute;//单位分钟
    private int leavePhoneMinute;//离开手机时间   单位分钟
    private int sleepMinute;//睡眠时间  单位分钟

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public double getEvent_per() {
        return event_per;
    }

    public void setEvent_per(double event_per) {
        this.event_per = event_per;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public double getSleep_per() {
        return sleep_per;
    }

    public void setSleep_per(double sleep_per) {
        this.sleep_per = sleep_per;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public double getLeave_per() {
        return leave_per;
    }

    public void setLeave_per(double leave_per) {
        this.leave_per = leave_per;
    }

    public int getAttentionMinute() {
        return attentionMinute;
    }

    public void setAttentionMinute(int attentionMinute) {
        this.attentionMinute = attentionMinute;
    }

    public int getLeavePhoneMinute() {
        return leavePhoneMinute;
    }

    public void setLeavePhoneMinute(int leavePhoneMinute) {
        this.leavePhoneMinute = leavePhoneMinute;
    }

    public int getSleepMinute() {
        return sleepMinute;
    }

    public void setSleepMinute(int sleepMinute) {
        this.sleepMinute = sleepMinute;
    }
}
