/*
 * Pairs a time_type code with a note count, both ints that read 0 until set through the plain
 * setters.
 */
package com.rallarex.peltavik.model;

public class NoteNumByTimeTypeModel {

    private int noteNum;
    private int time_type;

    public int getNoteNum() {
        return noteNum;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
