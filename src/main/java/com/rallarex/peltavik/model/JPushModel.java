/*
 * Holds four string fields, action, type, remark and uuid, each with a plain getter and setter and
 * no checks; each is null until set.
 */
package com.rallarex.peltavik.model;

/**
 * The JSON of a custom push message.
 */
public class JPushModel {
    private String action;
    /**
     * Type is a string, so callers compare it with equals, not ==.
     */
    private String type;
    private String remark;
    private String uuid;

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
