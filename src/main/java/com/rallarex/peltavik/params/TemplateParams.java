package com.rallarex.peltavik.params;

/**
 * Template request fields; is_default is a String, not a boolean.
 */
public class TemplateParams {
    public String childs; // 分片信息
    public String images; // 图片信息
    public String is_default;
    public String op_type; // 操作类型
    public String temp_expression; // 封面表情
    public String temp_title; // 模板标题
    public String temp_uuid; // 模板Id
    public String label_uuid; // 标签Id
}
