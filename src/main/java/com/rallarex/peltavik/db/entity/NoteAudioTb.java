/*
 * Room row for the note_audio table: one audio recording tied to a note and one of its child
 * entries by uuid. It carries a url, size text, length and an order_by sort value. Room assigns
 * the integer id on insert. isplaying and progress are @Ignore fields held only in memory, so
 * every object loaded from the database reads false and 0 for them. clone gives a field-by-field
 * copy, so setting playback state on the copy leaves the original unchanged.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "note_audio")
public class NoteAudioTb implements Cloneable{
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite pick the next id, while a nonzero id is
     * written as given.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String note_uuid;
    @NonNull
    private String note_child_uuid;
    @NonNull
    private String audio_url;
    @NonNull
    private String audio_size;
    @NonNull
    private int audio_length;//时长
    @NonNull
    private int order_by;
    private String create_time;
    private String update_time;
    @Ignore
    private boolean isplaying;
    @Ignore
    private int progress;

    @NonNull
    @Override
    public NoteAudioTb clone() {
        NoteAudioTb obj = null;
        try{
            obj = (NoteAudioTb)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
    public int getId() {
        return id;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getAudio_size() {
        return audio_size;
    }

    public int getAudio_length() {
        return audio_length;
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

    public boolean isIsplaying() {
        return isplaying;
    }

    public int getProgress() {
        return progress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setAudio_size(String audio_size) {
        this.audio_size = audio_size;
    }

    public void setAudio_length(int audio_length) {
        this.audio_length = audio_length;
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

    public void setIsplaying(boolean isplaying) {
        this.isplaying = isplaying;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
