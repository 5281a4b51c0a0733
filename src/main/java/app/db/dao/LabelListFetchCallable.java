/*
 * Reads label rows, each with a num column, into LabelModel objects as a Callable, so the query
 * can be handed to whatever runs it. The query arrives already built and bound. The cursor opened
 * by call is closed after every run, while the query itself stays held until the object is
 * finalized, so call may run more than once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.model.LabelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LabelListFetchCallable implements Callable<List<LabelModel>> {
  /**
   * Used only to reach its __db field, which call queries.
   */
  public final LabelDaoImpl labelDao;

  /**
   * Arguments must be bound before call runs, since call only executes it.
   */
  public final RoomSQLiteQuery query;

  public LabelListFetchCallable(LabelDaoImpl labelDao, RoomSQLiteQuery query) {
    this.labelDao = labelDao;
    this.query = query;
  }

  // the query is released only once this callable is collected
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<LabelModel> call() throws Exception {
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(labelDao.__db, query, false, null);
    try {
      // The result must contain columns named num, label_uuid, label_title, create_time and
      // update_time, or this lookup throws before any row is mapped.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized to the row count, so an empty result gives an empty list.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _item.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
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
      // Only the cursor is closed here; releasing the query in call would stop a second run of
      // call from working.
      _cursor.close();
    }
  }
}
