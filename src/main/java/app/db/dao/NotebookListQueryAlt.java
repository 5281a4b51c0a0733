/*
 * Runs a caller-built notebook query on the DAO's database and maps every row into a
 * NoteBookModel, in cursor order. The result set must include noteNum and the seven notebook
 * columns. call() closes its cursor each time but keeps the bound statement, which finalize
 * releases, so the same query can be run again by calling call() once more.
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

public class NotebookListQueryAlt implements Callable<List<NoteBookModel>> {
  /**
   * Used only for its __db field.
   */
  public final NotebookDaoImpl dao;

  /**
   * Bound by the caller; its result must expose every column read below.
   */
  public final RoomSQLiteQuery statement;

  public NotebookListQueryAlt(NotebookDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // The pooled query is released only once this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<NoteBookModel> call() throws Exception {
    // No cursor copy and no cancellation signal; the query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized from the row count and returned empty, not null, when no row matches.
      final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteBookModel _item;
        _item = new NoteBookModel();
        // noteNum is read with getString, so the model receives the column's text form: a count of
        // 4 arrives as "4", and SQL NULL arrives as null.
        _item.setNoteNum(_cursor.getString(_cursorIndexOfNoteNum));
        _item.setNotebook_uuid(_cursor.getString(_cursorIndexOfNotebookUuid));
        _item.setNotebook_name(_cursor.getString(_cursorIndexOfNotebookName));
        _item.setCover_url(_cursor.getString(_cursorIndexOfCoverUrl));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setNote_layout(_cursor.getInt(_cursorIndexOfNoteLayout));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor whether mapping succeeds or throws; the statement outlives this call.
      _cursor.close();
    }
  }
}
