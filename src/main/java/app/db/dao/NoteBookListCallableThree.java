/*
 * Maps the rows of a query bound elsewhere into NoteBookModel objects, reading through the
 * database that the given NoteBookDaoImpl holds. Each call() opens its own cursor, resolves the
 * eight columns once, then builds one model per row and closes the cursor. The bound query is not
 * released by call(), only by finalize, so it can be run again until the object is collected.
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

public class NoteBookListCallableThree implements Callable<List<NoteBookModel>> {
  /**
   * Query with its arguments already bound; this object is its owner.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies __db, the database the query runs against.
   */
  public final NoteBookDaoImpl dao;

  public NoteBookListCallableThree(NoteBookDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Runs when the object is garbage collected and returns the query to Room's pool; the query is
   * unusable after this.
   */
  public void finalize() {
    query.release();
  }

  /**
   * Rows come back in the order the cursor yields them, and no rows means an empty list.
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
    // Passing false skips copying the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized from the row count up front, e.g. a 5-row result starts with capacity 5.
      final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        item = new NoteBookModel();
        // isNull is checked before getString so a NULL column leaves the model field null.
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
        // is_default and note_layout are read with getInt and no null test, so NULL arrives as 0.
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
      // The finally block closes the cursor even when mapping throws partway through.
      _cursor.close();
    }
  }
}
