/*
 * Room entity for the note_child table. Each row has its own uuid key, points to a note through
 * note_uuid, and carries a title, content in three text forms, a length, a sort position and
 * string timestamps. Room maps every private field to a same-named column through its getter and
 * setter.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "note_child")
public class NoteChildTb {
    @NonNull
    @PrimaryKey
    private String note_child_uuid;
    /**
     * Not annotated, so this is a nullable text column with no foreign key declared on the entity.
     */
    private String note_uuid;
    /**
     * Must be set before insert: the column is NOT NULL and, unlike the content columns, has no
     * SQL default to fall back on.
     */
    @NonNull
    private String note_child_title;
    /**
     * The default only shapes the column's SQL; Room binds the field itself on insert, so a null
     * content is stored as null, not ''.
     */
    @ColumnInfo(defaultValue = "''")
    private String content;
    /**
     * Stored on its own and not derived from content; setContent leaves it unchanged, so a caller
     * who changes the content sets this too.
     */
    private int content_length;
    @ColumnInfo(defaultValue = "''")
    private String content_h5;
    @ColumnInfo(defaultValue = "''")
    private String content_h5_noimg;
    /**
     * Primitive int, never null and 0 when unset, so rows never given a position all tie at 0.
     */
    private int order_by;
    private String create_time;
    private String update_time;

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNote_child_title() {
        return note_child_title;
    }

    public String getContent() {
        return content;
    }

    public int getContent_length() {
        return content_length;
    }

    public String getContent_h5() {
        return content_h5;
    }

    public String getContent_h5_noimg() {
        return content_h5_noimg;
    }

    public int getOrder_by() {
        return order_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNote_child_title(String note_child_title) {
        this.note_child_title = note_child_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_length(int content_length) {
        this.content_length = content_length;
    }

    public void setContent_h5(String content_h5) {
        this.content_h5 = content_h5;
    }

    public void setContent_h5_noimg(String content_h5_noimg) {
        this.content_h5_noimg = content_h5_noimg;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
