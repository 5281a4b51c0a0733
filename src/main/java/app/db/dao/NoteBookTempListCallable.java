/*
 * Turns the rows of a caller-bound Room query into NoteBookTempTb entities, using the database
 * held by the given NoteBookTempDaoImpl. call() resolves the five columns, fills one entity per
 * row and closes its cursor. The query stays bound until finalize, so repeated calls rerun it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NoteBookTempListCallable implements Callable<List<NoteBookTempTb>> {
  /**
   * Bound query owned here; call() does not release it.
   */
  public final RoomSQLiteQuery query;

  public final NoteBookTempDaoImpl dao;

  public NoteBookTempListCallable(NoteBookTempDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Returns the query to Room's pool on collection; it must not run afterwards.
   */
  public void finalize() {
    query.release();
  }

  /**
   * Zero rows yield an empty list, never null.
   */
  @Override
  public List<NoteBookTempTb> call() throws Exception {
    String _tmpNotebook_uuid;
    int _tmpTime_type;
    String _tmpTemp_uuid;
    String _tmpCreate_time;
    String _tmpUpdate_time;
    NoteBookTempTb item;
    // Cursor is not copied first and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // A missing column throws before any row is mapped.
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<NoteBookTempTb> _result = new ArrayList<NoteBookTempTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        item = new NoteBookTempTb();
        if (_cursor.isNull(_cursorIndexOfNotebookUuid)) {
          _tmpNotebook_uuid = null;
        } else {
          _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        }
        item.setNotebook_uuid(_tmpNotebook_uuid);
        // time_type has no null test, so a NULL reads as 0.
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        item.setTime_type(_tmpTime_type);
        if (_cursor.isNull(_cursorIndexOfTempUuid)) {
          _tmpTemp_uuid = null;
        } else {
          _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        }
        item.setTemp_uuid(_tmpTemp_uuid);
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
      // Closes the cursor on every exit, including a failed lookup.
      _cursor.close();
    }
  }
}
