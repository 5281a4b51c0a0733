/*
 * Plain holder for an icon id, a title, a description and a second description named freeDesc, set
 * and read through accessors with no checks.
 */
package com.rallarex.peltavik.model;

public class BuyVipDescModel {

    /**
     * An int that stays 0 until setIconId is called.
     */
    private int iconId;
    private String title;
    private String desc;
    private String freeDesc;

    public String getDesc() {
        return desc;
    }

    public String getFreeDesc() {
        return freeDesc;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreeDesc(String freeDesc) {
        this.freeDesc = freeDesc;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
