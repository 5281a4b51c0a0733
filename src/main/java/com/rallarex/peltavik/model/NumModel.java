/*
 * Pairs a note_child_title string with an int num; the title reads null and num reads 0 until the
 * plain setters assign them.
 */
package com.rallarex.peltavik.model;

public class NumModel {

    private String note_child_title;
    private int num;

    public String getNote_child_title() {
        return note_child_title;
    }

    public int getNum() {
        return num;
    }

    public void setNote_child_title(String note_child_title) {
        this.note_child_title = note_child_title;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
