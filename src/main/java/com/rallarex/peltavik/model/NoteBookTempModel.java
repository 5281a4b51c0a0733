/*
 * Links a notebook uuid to a template uuid and title with a time_type value. It can also carry the
 * full TemplateTb entity and a chosen flag used only in memory. The empty constructor leaves every
 * field at its default, while the five-argument one sets all fields except isChoose.
 */
package com.rallarex.peltavik.model;

import androidx.room.Ignore;

import com.rallarex.peltavik.db.entity.TemplateTb;

public class NoteBookTempModel {

    private String temp_uuid;
    private String temp_title;
    private String notebook_uuid;

    /**
     * Room leaves isChoose and tempTb alone, so after a query they are false and null until code
     * sets them.
     */
    @Ignore
    private boolean isChoose;
    @Ignore
    private TemplateTb tempTb;

    private int time_type;

    public NoteBookTempModel() {
    }

    public NoteBookTempModel(String notebook_uuid, int time_type, String temp_uuid, String temp_title, TemplateTb tempTb) {
        this.notebook_uuid = notebook_uuid;
        this.time_type = time_type;
        this.temp_uuid = temp_uuid;
        this.temp_title = temp_title;
        this.tempTb = tempTb;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public String getTemp_title() {
        return temp_title;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public int getTime_type() {
        return time_type;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public TemplateTb getTempTb() {
        return tempTb;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setTemp_title(String temp_title) {
        this.temp_title = temp_title;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setTempTb(TemplateTb tempTb) {
        this.tempTb = tempTb;
    }
}
