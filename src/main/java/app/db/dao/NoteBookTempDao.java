/*
 * Declares blocking operations on notebook temp rows, each keyed by notebook_uuid except
 * insertAll, which writes a whole list.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import java.util.List;

/**
 * The notebook_temp DAO that NoteBookTempDaoImpl implements.
 */
@Dao
public interface NoteBookTempDao {
    void insertAll(List<NoteBookTempTb> models);

    void deleteByNotebookUuid(String notebook_uuid);

    List<NoteBookTempModel> queryTempsByNotebook(String notebook_uuid);

    List<NoteNumByTimeTypeModel> countNotesByTimeType(String notebook_uuid);
}
