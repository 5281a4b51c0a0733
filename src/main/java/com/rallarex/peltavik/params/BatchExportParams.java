/*
 * Holds seven public string fields for a batch export request; each starts null, no logic.
 */
package com.rallarex.peltavik.params;

public class BatchExportParams {
    public String note_child_title; // 分片标题
    public String notebook_uuid; // 日记本id
    public String label_uuid; // 标签id
    public String uuid;
    public String year; // 年份
    public String expression;
    public String time_type; //  时间类型
}
