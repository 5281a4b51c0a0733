package com.rallarex.peltavik.params;

/**
 * Notebook request fields; every field is a String, and unset ones such as cover_url and templates
 * stay null.
 */
public class NoteBookParams {
    public String notebook_name;  // 日记本名称
    public String op_type; //  操作类型
    public String notebook_uuid; // 日记本id
    public String templates; // 模板
    public String note_layout; // 布局格式
    public String cover_url; // 封面
    public String time_type; //  时间类型
    public String temp_uuid; //模板uuid

}
