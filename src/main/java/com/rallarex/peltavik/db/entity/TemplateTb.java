/*
 * Room row for template: a template's header, keyed by temp_uuid. It holds a label link, title,
 * the is_sys and is_default int flags, an expression, a description and an image url. Its sections
 * live in template_child rows, which can be attached in memory through childTbList. multiType and
 * isChoose are also in-memory state that is never stored.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "template")
public class TemplateTb{

    /**
     * The key is a String set by the caller, so inserting a second template with the same
     * temp_uuid collides with the existing row.
     */
    @NonNull
    @PrimaryKey
    private String temp_uuid;
    /**
     * These four NOT NULL Strings take '' as their column default. For temp_description and
     * temp_image_url this is the same default migrate2To3 gives the columns it adds, so upgraded
     * files and new files agree on it.
     */
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String label_uuid;
    private String temp_title;
    private int is_sys;
    private int is_default;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String temp_expression;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String temp_description;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String temp_image_url;
    private String create_time;
    private String update_time;
    @Ignore
    private int multiType;
    @Ignore
    public List<TemplateChildTb> childTbList;
    @Ignore
    private boolean isChoose;

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public List<TemplateChildTb> getChildTbList() {
        return childTbList;
    }

    public void setChildTbList(List<TemplateChildTb> childTbList) {
        this.childTbList = childTbList;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }
    @NonNull
    public String getTemp_description() {
        return temp_description;
    }

    public String getTemp_expression() {
        return temp_expression;
    }
    @NonNull
    public String getTemp_image_url() {
        return temp_image_url;
    }

    public String getTemp_title() {
        return temp_title;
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

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setIs_sys(int is_sys) {
        this.is_sys = is_sys;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setTemp_description(@NonNull String temp_description) {
        this.temp_description = temp_description;
    }

    public void setTemp_expression(String temp_expression) {
        this.temp_expression = temp_expression;
    }

    public void setTemp_image_url(@NonNull String temp_image_url) {
        this.temp_image_url = temp_image_url;
    }

    public void setTemp_title(String temp_title) {
        this.temp_title = temp_title;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
