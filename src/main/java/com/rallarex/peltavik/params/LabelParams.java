/*
 * Public-field holder for three string label values, each starting null.
 */
package com.rallarex.peltavik.params;

public class LabelParams {
    public String label_title;
    public String op_type; //  操作类型
    public String label_uuid; // 标签id
}
