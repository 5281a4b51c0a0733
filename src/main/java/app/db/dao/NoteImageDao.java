/*
 * Declares the note image operations: deletion by one note uuid or several, a batch insert, a
 * count of image notes returned as a NumModel, the latest images, and the images of one child
 * uuid.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

/**
 * The note_image DAO that NoteImageDaoImpl implements.
 */
@Dao
public interface NoteImageDao {
    void deleteByNoteUuid(String note_uuid);

    void deleteByNoteUuids(List<String> noteUuids);

    void insertAll(List<NoteImageTb> entities);

    NumModel countImageNotes();

    List<NoteImageTb> getLatestImages();

    List<NoteImageTb> getByChildUuid(String childUuid);
}
