package com.rallarex.peltavik.params;

/**
 * Note slice fields; order_by and content_length hold numbers as Strings and are null until set.
 */
public class NoteChildParams {
    public String images;
    public String content; // 内容
    public String content_h5; // 内容
    public String content_h5_noimg; // 不带图片的内容
    public String note_child_title; // 分片标题
    public String default_uuid;
    public String note_uuid; // 日记id
    public String note_child_uuid; // 日记分片id
    public String device; // 设备唯一标识
    public String order_by; //  分片位置
    public String content_length; // 分片字数
}
