package com.rallarex.peltavik.model;

/**
 * A period type (1 day, 2 week, 3 month, 4 year) shown as a choice.
 */
public class TimeTypeModel {
    private int timeType;
    private boolean select;

    public int getTimeType() {
        return timeType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
