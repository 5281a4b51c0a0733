/*
 * Room row for template_child: one titled section of a template, linked to its TemplateTb by
 * temp_uuid and sorted by order_by. It holds its content as plain text and as two h5 strings, one
 * of them without images. The imgList field is not stored; it carries NoteImageTb rows in memory
 * and can be reached directly or through its getter and setter.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "template_child")
public class TemplateChildTb{
    /**
     * The key is a String chosen by the caller rather than a generated number. Each section
     * therefore needs a unique temp_child_uuid set before insert.
     */
    @NonNull
    @PrimaryKey
    private String temp_child_uuid;
    private String temp_uuid;
    @NonNull
    private String temp_child_title;
    @ColumnInfo(defaultValue = "''")
    private String temp_child_content;
    @ColumnInfo(defaultValue = "''")
    private String temp_child_content_h5;
    @ColumnInfo(defaultValue = "''")
    private String temp_child_content_h5_noimg;
    private int order_by;
    private String create_time;
    private String update_time;
    @Ignore
    public List<NoteImageTb> imgList;

    public List<NoteImageTb> getImgList() {
        return imgList;
    }

    public void setImgList(List<NoteImageTb> imgList) {
        this.imgList = imgList;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getOrder_by() {
        return order_by;
    }

    public String getTemp_child_content() {
        return temp_child_content;
    }

    public String getTemp_child_content_h5() {
        return temp_child_content_h5;
    }

    public String getTemp_child_content_h5_noimg() {
        return temp_child_content_h5_noimg;
    }

    public String getTemp_child_title() {
        return temp_child_title;
    }

    public String getTemp_child_uuid() {
        return temp_child_uuid;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public void setTemp_child_content(String temp_child_content) {
        this.temp_child_content = temp_child_content;
    }

    public void setTemp_child_content_h5(String temp_child_content_h5) {
        this.temp_child_content_h5 = temp_child_content_h5;
    }

    public void setTemp_child_content_h5_noimg(String temp_child_content_h5_noimg) {
        this.temp_child_content_h5_noimg = temp_child_content_h5_noimg;
    }

    public void setTemp_child_title(String temp_child_title) {
        this.temp_child_title = temp_child_title;
    }

    public void setTemp_child_uuid(String temp_child_uuid) {
        this.temp_child_uuid = temp_child_uuid;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
