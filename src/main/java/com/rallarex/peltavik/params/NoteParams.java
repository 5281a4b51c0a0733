package com.rallarex.peltavik.params;

/**
 * Note request fields. All but datediff_days are Strings that default to null, so latitude,
 * longitude and day_order carry numbers as text.
 */
public class NoteParams {
    public String value;
    public String images;       // 图片列表
    public String audios;       // 录音列表
    public String childs;       // 分片列表
    public String expression;   // 表情
    public String temperature;  // 温度
    public String weather;  //   天气
    public String localtion_detail; //  位置
    public String latitude; //  纬度
    public String longitude; //   经度
    public String country;  //   国家
    public String province; //   省份
    public String city; //   城市
    public String day; //   日期天
    public String day_order; //  日期排序
    public String op_type;
    public String note_uuid;   // 日记id
    public String device; //   设备唯一标识
    public String create_time;  // 创建时间
    public String update_time;  // 更新时间
    public String create_device; // 创建设备
    public String update_device; // 更新设备
    public String notebook_uuid; // 日记本id
    public String begin_date; // 日记开始时间
    public String temp_uuid; // 模板对应id
    public String sunrise; // 日升时间
    public String sunset; // 日落时间
    /**
     * The only primitive field. It defaults to 0, not null, when never assigned.
     */
    public int datediff_days; // 日记跨天数
    public String label_uuid; //标签id
    public String time_type; //时间类型

}
