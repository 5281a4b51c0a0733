/*
 * Room entity for the notebook table, one row per notebook keyed by notebook_uuid, holding a name,
 * a cover, two int codes and string timestamps. Room reads and writes each private field as a
 * same-named column through its getter and setter, and NoteBookModel extends this class to add a
 * note count. Renaming a field or accessor renames the column and changes the schema.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * note_layout is NOT NULL with no default here; migrate4To5 adds it to old files with DEFAULT 0.
 */
@Entity(tableName = "notebook")
public class NoteBookTb {
    /**
     * The key must be set before insert: an unset String stays null, which the NOT NULL key column
     * rejects.
     */
    @NonNull
    @PrimaryKey
    private String notebook_uuid;
    private String notebook_name;
    private String cover_url;
    /**
     * Primitive int, so the column never holds null and an object that is never set stores 0.
     */
    private int is_default;
    private int note_layout;
    /**
     * Times are plain strings; nothing here fills or formats them, so callers set both before
     * insert.
     */
    private String create_time;
    private String update_time;

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public String getNotebook_name() {
        return notebook_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getNote_layout() {
        return note_layout;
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

    public void setNotebook_name(String notebook_name) {
        this.notebook_name = notebook_name;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setNote_layout(int note_layout) {
        this.note_layout = note_layout;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
