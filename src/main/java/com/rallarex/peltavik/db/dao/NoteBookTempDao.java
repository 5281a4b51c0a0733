/*
 * Declares operations on notebook template rows: inserts, lookups by notebook id or template id,
 * an update taking a template id, time type and notebook id, deletes by one or many notebook ids,
 * and a query returning NoteNumByTimeTypeModel rows for one notebook uuid.
 */
package com.rallarex.peltavik.db.dao;

import androidx.lifecycle.LiveData;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import java.util.List;

public interface NoteBookTempDao {

    public void insert(NoteBookTempTb tb);


    public void insert(List<NoteBookTempTb> tbs);

    /**
     * The two lookups differ in key and result: one returns NoteBookTempTb rows by notebook id as
     * LiveData, the other returns NoteBookTempModel rows by template id directly.
     */
    public LiveData<List<NoteBookTempTb>> selectNoteBookTempByNoteBookId(String note_book_id);

    public List<NoteBookTempModel> selectNoteBookTempByBookId(String note_book_template_id);

    public void updateBookTempUuid(String note_book_template_id, int time_type, String note_book_id);

    public void deleteTemplateByNoteBookId(String note_book_id);

    public void deleteTemplateByNoteBookId(List<String> note_book_id);

    public List<NoteNumByTimeTypeModel> selectNoteNumByTimeType(String notebook_uuid);
}
