/*
 * Holds one calendar cell: text to show, the ishava flag and a multiType int. multiType reads 0
 * until it is set.
 */
package com.rallarex.peltavik.model.poster;

public class SpCalendarModel {
    private String showStr;//显示的内容
    private boolean ishava;
    /**
     * An int selector read through getMultiType. Values that were never set read as 0.
     */
    private int multiType;

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }

    public boolean isIshava() {
        return ishava;
    }

    public void setIshava(boolean ishava) {
        this.ishava = ishava;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }
}
