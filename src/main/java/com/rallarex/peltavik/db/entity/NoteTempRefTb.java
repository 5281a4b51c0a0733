/*
 * Room row for note_temp_ref, the table migrate2To3 creates, naming the template uuid that one
 * notebook uses for one time_type on one day.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Adding day to the notebook/time_type key of notebook_temp lets the same pair carry a different
 * template for each day string, with at most one row per combination.
 */
@Entity(tableName = "note_temp_ref",primaryKeys = {"notebook_uuid","time_type","day"})
public class NoteTempRefTb {
    @NonNull
    private String notebook_uuid;
    @NonNull
    private int time_type;
    @NonNull
    private String day;
    @NonNull
    private String temp_uuid;

    @NonNull
    public String getDay() {
        return day;
    }

    @NonNull
    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setDay(@NonNull String day) {
        this.day = day;
    }

    public void setNotebook_uuid(@NonNull String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
