/*
 * Holds a template's stored fields plus three in-memory fields that Room skips because of @Ignore:
 * the isChoose flag, the multiType int and the childTbList of TemplateChildTb rows. On a loaded
 * row those three read false, 0 and null until a caller sets them. Unlike every other field,
 * childTbList is public, so it can be read or replaced directly as well as through getChildTbList
 * and setChildTbList.
 */
package com.rallarex.peltavik.model;

import androidx.room.Ignore;

import com.rallarex.peltavik.db.entity.TemplateChildTb;

import java.util.List;

public class TemplateModel {

    private String create_time;
    /**
     * Held as ints rather than booleans, so both read 0 until set, and nothing here limits their
     * range.
     */
    private int is_default;
    private int is_sys;
    private String label_title;
    private String label_uuid;
    private String temp_title;
    private String temp_uuid;
    private String update_time;

    /**
     * Not a column, so every loaded template starts unchosen, and the flag changes only through
     * setChoose.
     */
    @Ignore
    private boolean isChoose;
    /**
     * Not a column, so it reads 0 on loaded rows until setMultiType assigns it.
     */
    @Ignore
    private int multiType;

    private String temp_description;
    private String temp_expression;
    /**
     * Stored as plain text, with no check that it is a well-formed address.
     */
    private String temp_image_url;

    /**
     * Public and skipped by Room, so it is null after loading until filled, and direct assignments
     * bypass setChildTbList entirely.
     */
    @Ignore
    public List<TemplateChildTb> childTbList;

    /**
     * Returns the same list object held in the public field, not a copy.
     */
    public List<TemplateChildTb> getChildTbList() {
        return childTbList;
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

    public String getLabel_title() {
        return label_title;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public int getMultiType() {
        return multiType;
    }

    public String getTemp_description() {
        return temp_description;
    }

    public String getTemp_expression() {
        return temp_expression;
    }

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

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Has the same effect as assigning the public field directly; the reference is kept without a
     * copy.
     */
    public void setChildTbList(List<TemplateChildTb> childTbList) {
        this.childTbList = childTbList;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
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

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public void setTemp_description(String temp_description) {
        this.temp_description = temp_description;
    }

    public void setTemp_expression(String temp_expression) {
        this.temp_expression = temp_expression;
    }

    public void setTemp_image_url(String temp_image_url) {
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
