/*
 * Room entity for the note table, one row per note keyed by note_uuid. A note refers to its
 * notebook, a temp and a label by uuid. It records day and ordering strings, two int codes, an
 * expression text, the creating and updating devices, location text with coordinates, daylight and
 * weather strings, and string timestamps. Room maps each private field to a same-named column
 * through its getter and setter, so a rename changes the schema.
 */
package com.rallarex.peltavik.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * sunrise, sunset, weather and temperature are NOT NULL DEFAULT '', as migrate1To2 adds them.
 */
@Entity(tableName = "note")
public class NoteTb {
    /**
     * The key is NOT NULL, so it is set before insert; an unset field is null and the insert
     * fails.
     */
    @NonNull
    @PrimaryKey
    private String note_uuid;
    /**
     * Plain nullable text columns; the entity declares no foreign key or index on them.
     */
    private String notebook_uuid;
    private String temp_uuid;
    /**
     * Both are text, so SQL ordering on them is by characters: '10' sorts before '9' unless the
     * values have equal width.
     */
    private String day;
    private String day_order;
    /**
     * Primitive ints make these columns NOT NULL, and a note whose value was never set stores 0.
     */
    private int time_type;
    private int datediff_days;
    /**
     * Room binds the field value on insert, not the SQL default, so a null here breaks the NOT
     * NULL constraint; set it, even to '', first.
     */
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String expression;
    /**
     * The same rule applies here: the column can never hold null, so a note without a label still
     * needs a non-null value such as ''.
     */
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String label_uuid;
    /**
     * Device and location fields have no annotations, so each is a nullable text column.
     */
    private String create_device;
    private String update_device;
    private String country;
    private String province;
    private String city;
    /**
     * The column takes this exact spelling from the field; renaming the field renames the column.
     */
    private String localtion_detail;
    /**
     * Coordinates are text; turning them into numbers means parsing, and Double.parseDouble throws
     * on null or ''.
     */
    private String latitude;
    private String longitude;
    /**
     * Like expression, these four fields are bound directly on insert, so each must be non-null on
     * every note that is saved.
     */
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String sunrise;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String sunset;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String weather;
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String temperature;
    /**
     * Timestamps are strings with nothing here to fill them, so callers set them before insert.
     */
    private String create_time;
    private String update_time;

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getNotebook_uuid() {
        return notebook_uuid;
    }

    public String getTemp_uuid() {
        return temp_uuid;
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

    public int getDatediff_days() {
        return datediff_days;
    }

    public String getExpression() {
        return expression;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public String getCreate_device() {
        return create_device;
    }

    public String getUpdate_device() {
        return update_device;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLocaltion_detail() {
        return localtion_detail;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setNotebook_uuid(String notebook_uuid) {
        this.notebook_uuid = notebook_uuid;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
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

    public void setDatediff_days(int datediff_days) {
        this.datediff_days = datediff_days;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setCreate_device(String create_device) {
        this.create_device = create_device;
    }

    public void setUpdate_device(String update_device) {
        this.update_device = update_device;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocaltion_detail(String localtion_detail) {
        this.localtion_detail = localtion_detail;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
