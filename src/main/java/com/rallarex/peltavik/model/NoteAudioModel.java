/*
 * Carries one audio attachment record: its URL, size and length, and the notebook, note and
 * child-note uuids it belongs to. It also holds day and ordering fields, timestamps, and the
 * child-note and notebook titles. Room maps only the fields without @Ignore from query columns.
 * The three @Ignore fields are runtime state for playback and display that Room never reads or
 * writes.
 */
package com.rallarex.peltavik.model;

import androidx.room.Ignore;

public class NoteAudioModel {
    private String audio_url;
    private String notebook_uuid;
    private String note_uuid;
    private String note_child_uuid;
    /**
     * Size is a String while audio_length is an int, so any arithmetic on the size needs parsing
     * first.
     */
    private String audio_size;
    private int audio_length;
    private String day;
    private String day_order;
    private int time_type;
    private int order_by;
    /**
     * Create and update times are Strings, so comparing them orders them as text unless they are
     * parsed.
     */
    private String create_time;
    private String update_time;
    private String note_child_title;
    private String notebook_name;

    /**
     * Not filled by Room, so every loaded row starts with playback off until code sets it.
     */
    @Ignore
    private boolean isplaying;

    /**
     * Playback progress kept only in memory; it starts at 0 on each new instance.
     */
    @Ignore
    private int progress;

    /**
     * Integer type tag kept only in memory; it defaults to 0 until set.
     */
    @Ignore
    private int multiType;

    public String getAudio_url() {
        return audio_url;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public String getAudio_size() {
        return audio_size;
    }

    public int getAudio_length() {
        return audio_length;
    }

    public String getDay() {
        return day;
    }

    public String getDay_order() {
        return day_order;
    }

    public int getTime_type() {
        return time_type;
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

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setAudio_size(String audio_size) {
        this.audio_size = audio_size;
    }

    public void setAudio_length(int audio_length) {
        this.audio_length = audio_length;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_order(String day_order) {
        this.day_order = day_order;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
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

    public boolean isIsplaying() {
        return isplaying;
    }

    public void setIsplaying(boolean isplaying) {
        this.isplaying = isplaying;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getNote_child_title() {
        return note_child_title;
    }

    public void setNote_child_title(String note_child_title) {
        this.note_child_title = note_child_title;
    }

    public String getNotebook_name() {
        return notebook_name;
    }

    public void setNotebook_name(String notebook_name) {
        this.notebook_name = notebook_name;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }
}
