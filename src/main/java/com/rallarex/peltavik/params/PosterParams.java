/*
 * Public-field holder for eight string values; none has an initializer, so each starts null.
 */
package com.rallarex.peltavik.params;

public class PosterParams {
    public String timestamp;
    public String check;      // 验证标识
    public String uid;
    public String month;      // 查询月份
    public String zone;       // 当前时区
    public String belong_date; // 笔记归属日期
    public String begin;
    public String end;
}
