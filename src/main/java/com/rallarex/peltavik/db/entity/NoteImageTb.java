/*
 * Room row for note_image: an image tied to a note and one of its child entries by uuid. It holds
 * a type code, url, size text and an order_by sort value, keyed by an id Room assigns on insert.
 * TemplateChildTb keeps lists of these in memory. clone makes an independent copy, and toString
 * gives a one-line text form.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "note_image")
public class NoteImageTb implements Cloneable{
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String note_uuid;
    private String note_child_uuid;
    private int image_type;
    private String image_url;//图片地址
    private String image_size;
    private int order_by;
    private String create_time;
    private String update_time;

    @NonNull
    @Override
    public NoteImageTb clone() {
        NoteImageTb obj = null;
        try{
            obj = (NoteImageTb)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImage_size() {
        return image_size;
    }

    public int getImage_type() {
        return image_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public int getOrder_by() {
        return order_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Leaves out order_by and both time fields. An image with id 3, note_uuid "a" and a null
        // child uuid prints as NoteImageTb{id=3, note_uuid='a', note_child_uuid='null', ...}, with
        // a null String written as the word null inside the quotes.
        return "NoteImageTb{" +
                "id=" + id +
                ", note_uuid='" + note_uuid + '\'' +
                ", note_child_uuid='" + note_child_uuid + '\'' +
                ", image_type=" + image_type +
                ", image_url='" + image_url + '\'' +
                ", image_size='" + image_size + '\'' +
                '}';
    }
}
