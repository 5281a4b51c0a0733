/*
 * Declares the storage operations for note child rows: insert entities or models, singly or as a
 * list; update a list of models; read the models of one note; and delete by notebook uuid or note
 * uuid, given one id or a list.
 */
package com.rallarex.peltavik.db.dao;

import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.model.NoteChildModel;

import java.util.List;

public interface NoteChildDao {

    void insert(List<NoteChildTb> NoteChildTbs);

    void insert(NoteChildTb NoteChildTb);

    void insertm(List<NoteChildModel> NoteChildModels);

    void insertm(NoteChildModel NoteChildModel);

    void updatem(List<NoteChildModel> noteChildModels);

    List<NoteChildModel> selectNoteChildByNoteId(String note_uuid);

    void deleteNoteChildByNoteBookUuid(String notebook_uuid);

    void deleteNoteChildByNoteBookUuid(List<String> notebook_uuid);

    void deleteNoteChildByUuid(String note_uuid);

    void deleteNoteChildByUuid(List<String> note_uuid);

}
