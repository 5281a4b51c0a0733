/*
 * Runs a caller-built notebook query against the DAO's database and turns every result row into a
 * NoteBookModel, returning them in cursor order. The result must contain a noteNum column
 * alongside the seven notebook columns. The statement comes already bound from the constructor's
 * caller; call() closes only its cursor, and finalize releases the statement, so call() can be
 * repeated to run the same query again.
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

public class NotebookListQuery implements Callable<List<NoteBookModel>> {
  /**
   * Supplies the database through its __db field; nothing else of the DAO is used.
   */
  public final NotebookDaoImpl dao;

  /**
   * Bound query whose result must carry noteNum plus the seven notebook columns.
   */
  public final RoomSQLiteQuery statement;

  public NotebookListQuery(NotebookDaoImpl dao, RoomSQLiteQuery statement) {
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
    // Executes the query with no cursor copy and no cancellation signal, on the calling thread.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Name lookups throw IllegalArgumentException if the query omits any of these columns.
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized to the row count; a query with no rows yields an empty list, never null.
      final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteBookModel _item;
        _item = new NoteBookModel();
        final int _tmpNoteNum;
        // getInt turns a SQL NULL noteNum into 0.
        _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
        _item.setNoteNum(_tmpNoteNum);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        final String _tmpCover_url;
        _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCover_url(_tmpCover_url);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final int _tmpNote_layout;
        _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
        _item.setNote_layout(_tmpNote_layout);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping throws, but the statement is left for finalize.
      _cursor.close();
    }
  }
}
