/*
 * Implements the notebook temp DAO on a RoomDatabase with hand-built statements. Writes reuse
 * compiled statements, an insertion adapter for bulk insert and a shared delete statement, each
 * run inside its own transaction. Reads acquire a pooled query, bind notebook_uuid, map the cursor
 * to model objects and release both cursor and query in finally. Every public method checks first
 * that it is not inside a suspending transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoteBookTempDaoImpl implements NoteBookTempDao {
  /**
   * Database every statement and query runs on.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the insert once and binds each NoteBookTempTb in turn.
   */
  public final EntityInsertionAdapter<NoteBookTempTb> __insertionAdapterOfNoteBookTempTb;

  /**
   * Compiled delete reused across calls; acquire and release must come in pairs.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByNotebookUuid;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTempByNotebookUuidAndTimeType;

  public NoteBookTempDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteBookTempTb = new EntityInsertionAdapter<NoteBookTempTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row conflicting on a unique key is replaced rather than raising an
        // error.
        return "INSERT OR REPLACE INTO `notebook_temp` (`notebook_uuid`,`time_type`,`temp_uuid`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteBookTempTb value) {
        // Positions 1 to 5 follow the column list above; null strings are bound as SQL NULL.
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        // time_type is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(2, value.getTime_type());
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemp_uuid());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteByNotebookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteByNotebookUuid.
        final String _query = "delete  from notebook_temp where notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTempByNotebookUuidAndTimeType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update notebook_temp set temp_uuid=? where notebook_uuid=? and time_type=?";
        return _query;
      }
    };
  }

  /**
   * All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the whole list back. An empty list commits an empty transaction.
   */
  public void insertAll(final List<NoteBookTempTb> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteBookTempTb.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteByNotebookUuid(final String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNotebookUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and notebook_uuid=NULL matches no row in SQL, so nothing is deleted.
    if (notebook_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notebook_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction ends, even when the delete
      // throws.
      __preparedStmtOfDeleteByNotebookUuid.release(_stmt);
    }
  }

  /**
   * Left join keeps temp rows whose temp_uuid has no matching template; their temp_title comes
   * back null.
   */
  public List<NoteBookTempModel> queryTempsByNotebook(final String notebook_uuid) {
    final String _sql = "select bt.notebook_uuid,bt.temp_uuid,bt.time_type,bt.time_type,t.temp_title from notebook_temp bt left join template t on bt.temp_uuid=t.temp_uuid "
            + "where notebook_uuid=?";
    // Borrows a pooled query with one argument slot; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here matches no rows, giving an empty list.
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Any column missing from the result throws before rows are read.
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTimeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTempTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_title");
      final List<NoteBookTempModel> _result = new ArrayList<NoteBookTempModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteBookTempModel _item;
        _item = new NoteBookTempModel();
        final String _tmpNotebook_uuid;
        if (_cursor.isNull(_cursorIndexOfNotebookUuid)) {
          _tmpNotebook_uuid = null;
        } else {
          _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        }
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        if (_cursor.isNull(_cursorIndexOfTempUuid)) {
          _tmpTemp_uuid = null;
        } else {
          _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        }
        _item.setTemp_uuid(_tmpTemp_uuid);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpTime_type1;
        _tmpTime_type1 = _cursor.getInt(_cursorIndexOfTimeType1);
        _item.setTime_type(_tmpTime_type1);
        final String _tmpTemp_title;
        if (_cursor.isNull(_cursorIndexOfTempTitle)) {
          _tmpTemp_title = null;
        } else {
          _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
        }
        _item.setTemp_title(_tmpTemp_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public List<NoteNumByTimeTypeModel> countNotesByTimeType(final String notebook_uuid) {
    // The left join keeps every time type of the notebook, and count(n.note_uuid) counts only
    // matched notes. Example: time types 1 and 2, three notes of type 1 and none of type 2, gives
    // rows (1, 3) and (2, 0).
    final String _sql = "select nt.time_type,count(n.note_uuid) as noteNum from notebook_temp nt "
            + "left join note n on nt.notebook_uuid=n.notebook_uuid and nt.time_type=n.time_type where nt.notebook_uuid=? group by nt.time_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      // One model per time_type group; an unknown notebook gives an empty list.
      final List<NoteNumByTimeTypeModel> _result = new ArrayList<NoteNumByTimeTypeModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteNumByTimeTypeModel _item;
        _item = new NoteNumByTimeTypeModel();
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpNoteNum;
        // noteNum is an aggregate count, never NULL, so getInt needs no null test.
        _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
        _item.setNoteNum(_tmpNoteNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor closes before the query is released, on success or failure.
      _statement.release();
    }
  }

}
