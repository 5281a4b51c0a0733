/*
 * Data holder with type, name, total, code, used flag and update time. One class serves both the
 * group reply and the single-code reply, so the fields a given reply does not carry stay null, or
 * 0 for is_used.
 */
package com.rallarex.peltavik.model;

/**
 * A CD-key group with its count (share/get_code_count_by_product_and_group) or one code of it (share/get_code_list_by_product_and_group).
 */
public class MyCDkeyModel {
    private String type;
    private String type_name;
    /**
     * total is text; Integer.parseInt turns '12' into 12 but throws on null or ''.
     */
    private String total;
    private String code;
    /**
     * Primitive int, so an unset value and an explicit 0 read the same.
     */
    private int is_used;
    private String update_time;

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTotal() {
        return total;
    }

    public String getCode() {
        return code;
    }

    public int getIs_used() {
        return is_used;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
