/*
 * Runs a caller-built notebook query against the DAO's database and maps the first row into a
 * NoteBookModel, returning null when no row comes back. Besides the seven notebook columns, the
 * query must produce a noteNum column. The constructor's caller binds the statement and hands it
 * over; call() closes only its cursor and leaves the statement to finalize, so each call() runs
 * the same bound query again.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.model.NoteBookModel;

import java.util.concurrent.Callable;

public class NotebookFirstQuery implements Callable<NoteBookModel> {
  /**
   * Only its __db is used, as the database the query runs on.
   */
  public final NotebookDaoImpl dao;

  /**
   * Already bound with its arguments; its result must include noteNum and the seven notebook
   * columns, or call() throws.
   */
  public final RoomSQLiteQuery statement;

  public NotebookFirstQuery(NotebookDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // The pooled query is released only once this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public NoteBookModel call() throws Exception {
    // No cursor copy and no cancellation signal; the query runs on whatever thread invokes call().
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Every column is looked up by name, so a query that lacks one, such as noteNum, throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final NoteBookModel _result;
      // Only the first row becomes the result; any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NoteBookModel();
        final int _tmpNoteNum;
        // noteNum is read as an int, so a SQL NULL in that column becomes 0.
        _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
        _result.setNoteNum(_tmpNoteNum);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _result.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _result.setNotebook_name(_tmpNotebook_name);
        final String _tmpCover_url;
        _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        _result.setCover_url(_tmpCover_url);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpNote_layout;
        _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
        _result.setNote_layout(_tmpNote_layout);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes only the cursor; the statement stays open for later calls until finalize releases
      // it.
      _cursor.close();
    }
  }
}
