/*
 * Declares the note audio operations: a batch insert, deletion by one note id or by a list of
 * them, and lookup of one child uuid's rows.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.NoteAudioTb;

import java.util.List;

/**
 * The note_audio DAO that NoteAudioDaoImpl implements.
 */
@Dao
public interface NoteAudioDao {
    void insertAll(List<NoteAudioTb> noteAudios);

    void deleteByNoteUuid(String noteId);

    void deleteByNoteUuids(List<String> ids);

    List<NoteAudioTb> findByChildUuid(String uuid);
}
