/*
 * Carries one note record as plain fields, each with a getter and a setter, and most of them
 * strings that are stored and returned unchanged. Fields marked @Ignore are skipped by Room when
 * it maps columns, so they hold only what callers set in memory after loading. Two child lists sit
 * side by side and never touch each other: list, used through getList and setList, and
 * childTbList, used through getPanelDatas and setPanelDatas. Only two methods do real work:
 * clone() copies the entries of list one by one, and getNote_layout() turns the stored layout text
 * into an int, falling back to AppPrefs.getSpanCount().
 */
package com.rallarex.peltavik.model;

import app.diary.core.AppPrefs;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() inside clone() make a field-by-field copy
 * instead of throwing CloneNotSupportedException.
 */
public class NoteModel implements Cloneable {

    private String city;
    private String country;
    private String create_device;
    private String create_time;
    /**
     * Room skips this array, so on a loaded row it is null until a caller fills it, and clone()
     * leaves the original and the copy holding the same array object.
     */
    @Ignore
    private String[] dateStrArr;
    /**
     * A primitive int, so a missing value reads as 0 rather than null.
     */
    private int datediff_days;
    private String day;
    private String day_order;
    private String expression;
    /**
     * Not a column: on a loaded row this flag and isGroupStart read false until set, they change
     * only through setGroupEnd and setGroupStart, and clone() copies their current values.
     */
    @Ignore
    private boolean isGroupEnd;
    @Ignore
    private boolean isGroupStart;
    private String label_title;
    private String label_uuid;
    private String latitude;
    /**
     * Room skips this list, so it stays null until setList is called, and it is the only reference
     * field whose elements clone() copies one at a time.
     */
    @Ignore
    private List<NoteChildModel> list;
    private String localtion_detail;
    private String longitude;
    
    /**
     * Not a column, so on a loaded row it reads 0 until setMultiType assigns a value.
     */
    @Ignore
    private int multiType;
    /**
     * Kept as text even though getNote_layout returns an int, so any value that is not empty and
     * not "0" must parse as an int, or the getter throws.
     */
    private String note_layout;//显示模式，空或0=使用默认设置
    
    private String note_uuid;
    private String notebook_name;
    private String notebook_uuid;
    
    /**
     * Not a column, and kept apart from list even though both hold NoteChildModel; it is read and
     * written only through getPanelDatas and setPanelDatas.
     */
    @Ignore
    private List<NoteChildModel> childTbList;//面板数据集合
    
    private String province;
    private String sunrise;
    private String sunset;
    private String temp_uuid;
    private String temperature;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int time_type;
    
    private String update_device;
    private String update_time;
    private String weather;
    
    /**
     * Not a column, so on a loaded row it stays null until setYear fills it.
     */
    @Ignore
    private String year;

    /**
     * Copies the object and gives the copy its own ArrayList of cloned NoteChildModel items, so
     * edits to the copy's children leave the original's intact. All other references, including
     * childTbList and dateStrArr, stay shared. A null list stays null in the copy.
     */
    @Override
    public @NonNull
    NoteModel clone() {
        NoteModel model;
        try {
            // This shallow copy already shares every reference field with this object; the steps
            // below replace only the list reference.
            model = (NoteModel) super.clone();
            List<NoteChildModel> tbs = model.getList();
            // A null list stays null on the copy, while an empty list becomes a new, empty
            // ArrayList.
            if (tbs != null) {
                List<NoteChildModel> list = new ArrayList<>();
                // Each entry's own clone() is called, so every entry must be non-null; a null
                // entry throws NullPointerException, which the catch below does not handle.
                for (NoteChildModel mode : tbs
                ) {
                    list.add(mode.clone());
                }
                // The new list goes onto the copy, not onto this object, so the original's list
                // and its entries stay as they were.
                model.setList(list);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            model = null;
        }
        return model;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreate_device() {
        return create_device;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String[] getDateStrArr() {
        return dateStrArr;
    }

    public int getDatediff_days() {
        return datediff_days;
    }

    public String getDay() {
        return day;
    }

    public String getDay_order() {
        return day_order;
    }

    public String getExpression() {
        return expression;
    }

    public String getLabel_title() {
        return label_title;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the result changes this
     * note's list.
     */
    public List<NoteChildModel> getList() {
        return list;
    }

    public String getLocaltion_detail() {
        return localtion_detail;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMultiType() {
        return multiType;
    }

    /**
     * Null, "" and "0" all give AppPrefs.getSpanCount(); any other text goes through
     * Integer.parseInt. For example, "3" gives 3 and "-1" gives -1, while "3 " or "two" throw
     * NumberFormatException.
     */
    public int getNote_layout() {
        if (TextUtils.isEmpty(note_layout) || TextUtils.equals("0", note_layout)){
            return AppPrefs.getSpanCount();
        }
        return Integer.parseInt(note_layout);
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNotebook_name() {
        return notebook_name;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    /**
     * Returns childTbList, not list, so entries set here never show up through getList, and the
     * reverse also holds.
     */
    public List<NoteChildModel> getPanelDatas() {
        return childTbList;
    }

    public String getProvince() {
        return province;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getUpdate_device() {
        return update_device;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWeather() {
        return weather;
    }

    public String getYear() {
        return year;
    }

    public boolean isGroupEnd() {
        return isGroupEnd;
    }

    public boolean isGroupStart() {
        return isGroupStart;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_device(String create_device) {
        this.create_device = create_device;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDateStrArr(String[] dateStrArr) {
        this.dateStrArr = dateStrArr;
    }

    public void setDatediff_days(int datediff_days) {
        this.datediff_days = datediff_days;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDay_order(String day_order) {
        this.day_order = day_order;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setGroupEnd(boolean groupEnd) {
        isGroupEnd = groupEnd;
    }

    public void setGroupStart(boolean groupStart) {
        isGroupStart = groupStart;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Keeps the caller's list reference without a copy, so later changes the caller makes to that
     * list show up in this note.
     */
    public void setList(List<NoteChildModel> list) {
        this.list = list;
    }

    public void setLocaltion_detail(String localtion_detail) {
        this.localtion_detail = localtion_detail;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    /**
     * Takes text while the getter returns an int; to store a resolved value, pass String.valueOf
     * of it, and pass null or "0" to go back to the fallback.
     */
    public void setNote_layout(String note_layout) {
        this.note_layout = note_layout;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNotebook_name(String notebook_name) {
        this.notebook_name = notebook_name;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setPanelDatas(List<NoteChildModel> childTbList) {
        this.childTbList = childTbList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setUpdate_device(String update_device) {
        this.update_device = update_device;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
