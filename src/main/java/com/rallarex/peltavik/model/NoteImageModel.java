/*
 * Carries one image record: its URL, type and size, and the uuids of the note, notebook and child
 * note it belongs to. It also holds day, day_order, time_type and order_by values and create and
 * update timestamps. Every field is a plain value with a getter and setter and no validation, and
 * unlike NoteAudioModel it holds no @Ignore runtime fields.
 */
package com.rallarex.peltavik.model;

public class NoteImageModel {

    private String image_url;
    private String note_uuid;
    private String notebook_uuid;
    private String note_child_uuid;
    /**
     * image_type is a bare int that defaults to 0, and nothing in the class gives its values
     * meaning.
     */
    private int image_type;
    /**
     * Size is a String, so numeric comparison or arithmetic needs parsing first.
     */
    private String image_size;
    private String day;
    private String day_order;
    private int time_type;
    private int order_by;
    /**
     * Timestamps are Strings and compare as text unless they are parsed.
     */
    private String create_time;
    private String update_time;

    public String getImage_url() {
        return image_url;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public int getImage_type() {
        return image_type;
    }

    public String getImage_size() {
        return image_size;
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

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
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
}
