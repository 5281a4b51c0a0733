/*
 * Runs a caller-bound Room query on the database of a NoteBookDaoImpl and maps every result row to
 * a NoteBookModel, in cursor order. call() finds eight columns by name and copies each row through
 * the model's setters. The query stays bound between runs and goes back to Room's pool only in
 * finalize, so one instance can run it more than once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.model.NoteBookModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NoteBookListCallable implements Callable<List<NoteBookModel>> {
  /**
   * Bound query owned by this callable; call() reads it but never releases it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its __db field is used, as the database the query runs on.
   */
  public final NoteBookDaoImpl dao;

  public NoteBookListCallable(NoteBookDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Hands the query back to Room's pool when the collector finalizes this object, so nothing may
   * run the query after that.
   */
  public void finalize() {
    query.release();
  }

  /**
   * A query matching no rows gives an empty list, never null.
   */
  @Override
  public List<NoteBookModel> call() throws Exception {
    String _tmpNoteNum;
    String _tmpNotebook_uuid;
    String _tmpNotebook_name;
    String _tmpCover_url;
    int _tmpIs_default;
    int _tmpNote_layout;
    String _tmpCreate_time;
    String _tmpUpdate_time;
    NoteBookModel item;
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Each lookup throws if the result lacks that column, so a query missing any of the eight
      // fails before a single row is read.
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        item = new NoteBookModel();
        // Text columns test isNull first, so a SQL NULL becomes a null field instead of going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfNoteNum)) {
          _tmpNoteNum = null;
        } else {
          _tmpNoteNum = _cursor.getString(_cursorIndexOfNoteNum);
        }
        item.setNoteNum(_tmpNoteNum);
        if (_cursor.isNull(_cursorIndexOfNotebookUuid)) {
          _tmpNotebook_uuid = null;
        } else {
          _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        }
        item.setNotebook_uuid(_tmpNotebook_uuid);
        if (_cursor.isNull(_cursorIndexOfNotebookName)) {
          _tmpNotebook_name = null;
        } else {
          _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        }
        item.setNotebook_name(_tmpNotebook_name);
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCover_url = null;
        } else {
          _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        item.setCover_url(_tmpCover_url);
        // The int columns have no null test, so a NULL here reaches getInt, which the platform
        // cursor reads as 0.
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        item.setIs_default(_tmpIs_default);
        _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
        item.setNote_layout(_tmpNote_layout);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        item.setCreate_time(_tmpCreate_time);
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        item.setUpdate_time(_tmpUpdate_time);
        _result.add(item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor whether the loop finishes or a lookup or setter
      // throws.
      _cursor.close();
    }
  }
}
