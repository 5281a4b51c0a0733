/*
 * Declares the note child operations: deleting the children of one note or of several notes,
 * inserting a batch, and listing one note's children by uuid.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.model.NoteChildModel;

import java.util.List;

/**
 * The note_child DAO that NoteChildDaoImpl implements.
 */
@Dao
public interface NoteChildDao {
    void deleteByNoteUuid(String noteUuid);

    void deleteByNoteUuids(List<String> noteUuidList);

    void insertAll(List<NoteChildModel> l);

    List<NoteChildModel> listByNoteUuid(String noteUuid);
}
