package com.rallarex.peltavik.model;

import com.rallarex.peltavik.db.entity.NoteBookTb;

import java.util.List;

/**
 * A notebook row with its note count (the noteNum column of the notebook list queries), and the
 * counts per time type that the settings list shows under it.
 */
public class NoteBookModel extends NoteBookTb {

    private int noteNum;
    private List<NoteNumByTimeTypeModel> typeList;

    public int getNoteNum() {
        return noteNum;
    }

    public List<NoteNumByTimeTypeModel> getTypeList() {
        return typeList;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public void setTypeList(List<NoteNumByTimeTypeModel> typeList) {
        this.typeList = typeList;
    }
}
