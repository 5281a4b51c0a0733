/*
 * Declares notebook storage operations: single and list inserts, a notebook count, lookups by id
 * or time type, seven list queries returned as LiveData, and single and list deletes.
 */
package com.rallarex.peltavik.db.dao;

import androidx.lifecycle.LiveData;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

public interface NoteBookDao {

    public void insert(NoteBookTb tb);

    public void insert(List<NoteBookTb> noteBookTbs);

    NumModel selectNoteBookNum();

    /**
     * Unlike selectNoteBookByid, this lookup returns a NoteBookModel wrapped in LiveData rather
     * than a plain NoteBookTb.
     */
    public LiveData<NoteBookModel> selectNoteBookNumById(String note_book_id);

    public LiveData<List<NoteBookTb>> selectAllNoteBook();

    public NoteBookTb selectNoteBookByid(String note_book_id);

    public List<NoteBookModel> selecNoteBookByTimeType(int time_type);

    /**
     * The six sorted listings come in pairs, each sort key with a Desc variant, and all of them
     * return NoteBookModel rather than NoteBookTb rows.
     */
    public LiveData<List<NoteBookModel>> selectAllNoteBookByName();

    public LiveData<List<NoteBookModel>> selectAllNoteBookByNameDesc();

    public LiveData<List<NoteBookModel>> selectAllNoteBookByCTime();

    public LiveData<List<NoteBookModel>> selectAllNoteBookByCTimeDesc();

    public LiveData<List<NoteBookModel>> selectAllNoteBookByNoteNum();

    public LiveData<List<NoteBookModel>> selectAllNoteBookByNoteNumDesc();

    public void deleteNoteBook(String note_book_id);

    public void deleteNoteBook(List<String> note_book_id);
}
