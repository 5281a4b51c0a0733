/*
 * Room row for notebook_temp, linking a notebook and a time_type value to a template uuid, with
 * create and update times. Because the key is that pair, each notebook holds at most one template
 * per time_type.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "notebook_temp",primaryKeys = {"notebook_uuid","time_type"})
public class NoteBookTempTb {
    @NonNull
    private String notebook_uuid;
    @NonNull
    private int time_type;
    // Not part of the key and not @NonNull, so a row may exist with no template set.
    private String temp_uuid;
    private String create_time;
    private String update_time;

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
