/*
 * Public-field holder for four string values, each starting null, with no logic.
 */
package com.rallarex.peltavik.params;

public class ScheduleParams {
    public String day; //日期
    public String page; // 当前页
    public String size; // 每页显示数量
    public String date;
}
