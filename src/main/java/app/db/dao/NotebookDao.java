/*
 * Declares the notebook store's calls: insert one or many, find one by uuid, and count all
 * notebooks into a NumModel.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

/**
 * The notebook DAO that NotebookDaoImpl implements.
 */
@Dao
public interface NotebookDao {
    void insert(NoteBookTb notebook);

    void insertAll(List<NoteBookTb> notebooks);

    NoteBookTb findByUuid(String uuid);

    NumModel countNotebooks();
}
