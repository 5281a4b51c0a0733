/*
 * Room entity for the label table, one row per label keyed by label_uuid, with a title and
 * creation and update times as strings; Room maps each private field to a same-named column
 * through its getter and setter.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "label")
public class LabelTb {
    /**
     * Room keeps the key column NOT NULL, so the uuid must be set before insert; an unset field
     * stays null and the insert fails.
     */
    @NonNull
    @PrimaryKey
    private String label_uuid;
    private String label_title;
    private String create_time;
    private String update_time;

    public String getLabel_uuid() {
        return label_uuid;
    }

    public String getLabel_title() {
        return label_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
