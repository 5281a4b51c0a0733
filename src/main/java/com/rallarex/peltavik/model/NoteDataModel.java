/*
 * Holds one note record as twenty String properties, each read and written through a plain getter
 * and setter pair with no validation, conversion or defaults. Every field starts as null until its
 * setter runs, and each setter accepts null, empty or any text, so callers must check values
 * themselves. No field depends on another, so setter calls may come in any order and each one
 * replaces only its own field.
 */
package com.rallarex.peltavik.model;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance starts empty
 * and is filled field by field.
 */
public class NoteDataModel {
    private String note_uuid;
    private String notebook_uuid;
    private String temp_uuid;
    private String day;
    private String expression;
    private String label_uuid;
    private String create_device;
    private String update_device;
    private String country;
    private String province;
    private String city;
    /**
     * Accessor names repeat this field's spelling; renaming getLocaltion_detail changes the
     * property name that bean-style tools derive from it.
     */
    private String localtion_detail;
    /**
     * Latitude and longitude are kept as text and never parsed, so a non-numeric value is stored
     * as given; numeric conversion is the caller's job.
     */
    private String latitude;
    private String longitude;
    /**
     * Both timestamps are plain strings with no enforced format, and no setter here touches
     * update_time when another field changes.
     */
    private String create_time;
    private String update_time;
    private String note_child_uuid;
    private String note_child_title;
    /**
     * Content and content_h5 are independent fields; setting one leaves the other unchanged, so
     * keeping them consistent is up to the caller.
     */
    private String content;
    private String content_h5;

    public String getNote_uuid() {
        return note_uuid;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public String getCreate_device() {
        return create_device;
    }

    public void setCreate_device(String create_device) {
        this.create_device = create_device;
    }

    public String getUpdate_device() {
        return update_device;
    }

    public void setUpdate_device(String update_device) {
        this.update_device = update_device;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocaltion_detail() {
        return localtion_detail;
    }

    public void setLocaltion_detail(String localtion_detail) {
        this.localtion_detail = localtion_detail;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getNote_child_uuid() {
        return note_child_uuid;
    }

    public void setNote_child_uuid(String note_child_uuid) {
        this.note_child_uuid = note_child_uuid;
    }

    public String getNote_child_title() {
        return note_child_title;
    }

    public void setNote_child_title(String note_child_title) {
        this.note_child_title = note_child_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_h5() {
        return content_h5;
    }

    /**
     * Like every setter here, this returns void, so calls cannot be chained and must be made as
     * separate statements.
     */
    public void setContent_h5(String content_h5) {
        this.content_h5 = content_h5;
    }
}
