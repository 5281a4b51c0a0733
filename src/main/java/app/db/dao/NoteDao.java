/*
 * Declares the note queries: inserts and deletes by uuid, counts wrapped in NumModel, label and
 * child-title summaries as LabelModel lists, and note lookups by day, notebook, child title, label
 * or year.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

/**
 * The note DAO that NoteDaoImpl implements.
 */
@Dao
public interface NoteDao {
    void insert(NoteTb note);

    void deleteByNoteUuid(String note_uuid);

    void deleteByNoteUuids(List<String> noteuuids);

    /**
     * Runs a SupportSQLiteQuery built by the caller, so its SQL and arguments are not fixed here.
     */
    NumModel queryNumModel(SupportSQLiteQuery sql);

    List<LabelModel> getLabelsByExpression();

    List<LabelModel> getLabelsByDay();

    NumModel countLocated();

    NoteModel getNoteByDayAndNotebook(String day, String notebook_uuid);

    List<NoteModel> getNotesByChildTitle(String note_child_title, boolean orderdesc);

    List<NoteModel> getNotesByLabel(String labeluuid);

    List<NoteModel> getNotesByYear(String year, boolean orderdesc);

    List<LabelModel> getTopChildTitles();

    NumModel countChildTitles();
}
