/*
 * Flattens template-level fields, label fields and a single set of temp_child_ fields into one
 * object, with plain getters and setters and no parsing, checks or defaults beyond Java's own
 * (null for strings, 0 for ints).
 */
package com.rallarex.peltavik.model;

public class TemplateAllModel {
    /**
     * Timestamps are kept as strings and never parsed here, so comparing or sorting them depends
     * on their text format.
     */
    private String create_time;
    /**
     * Flag-like values are held as ints rather than booleans, so they read 0 until set, and
     * nothing here limits them to 0 or 1.
     */
    private int is_default;
    private int is_sys;
    private String label_title;
    private String label_uuid;
    /**
     * A primitive int, so a record whose order was never set reads 0 and ties with any explicit 0.
     */
    private int order_by;
    /**
     * Three content variants are held as independent strings, and setting one never updates the
     * other two, so callers must keep them consistent.
     */
    private String temp_child_content;
    private String temp_child_content_h5;
    private String temp_child_content_h5_noimg;
    private String temp_child_title;
    private String temp_child_uuid;
    /**
     * Set separately from temp_child_ fields; nothing here derives one from the other.
     */
    private String temp_expression;
    private String temp_title;
    private String temp_uuid;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the raw int, so callers decide what any non-zero value means.
     */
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

    public String getTemp_expression() {
        return temp_expression;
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

    /**
     * Setters assign values as given, with no validation, so null or empty strings are kept as is.
     */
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

    public void setTemp_expression(String temp_expression) {
        this.temp_expression = temp_expression;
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
