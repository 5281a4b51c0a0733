/*
 * Plain data holder for one preset grid entry, pairing a title and its content text with a
 * time_type and a multiType flag; it has only getters and setters and checks no value.
 */
package com.rallarex.peltavik.model;

/**
 * A preset grid title from the template modules asset; multiType 1 marks a group header row.
 */
public class TemplateModulesModel {
    private int time_type;
    private String title;
    private String content;
    /**
     * Kept as an int rather than a boolean, so header rows are found by comparing it with 1.
     */
    private int multiType;

    public int getTime_type() {
        return time_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }
}
