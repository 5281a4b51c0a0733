package com.rallarex.peltavik.model;

import com.rallarex.peltavik.db.entity.LabelTb;

/**
 * A label row with a count (the num column), or, for the title, mood and year lists, only
 * label_title and num.
 */
public class LabelModel extends LabelTb {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
