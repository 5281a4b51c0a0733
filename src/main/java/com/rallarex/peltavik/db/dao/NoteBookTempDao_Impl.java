/*
 * Stores which template uuid a notebook uses for each time type, in the notebook_temp table
 * through Room. Writes go through one insertion adapter and two reusable shared statements, all
 * built once in the constructor, and each write runs in its own transaction on the given
 * RoomDatabase. Reads bind the notebook uuid and map cursor rows into entity or model objects: one
 * returns LiveData that re-queries whenever notebook_temp changes, one joins template titles, and
 * one counts notes per time type. A null notebook uuid is bound as SQL NULL, and "notebook_uuid=?"
 * then matches no rows.
 */
package com.rallarex.peltavik.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.model.NoteBookTempModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoteBookTempDao_Impl implements NoteBookTempDao {
  /**
   * Every statement and query runs against this database, which also supplies transactions,
   * compiled statements and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads.
   */
  private final EntityInsertionAdapter<NoteBookTempTb> __insertionAdapterOfNoteBookTempTb;

  /**
   * Each acquire of a shared statement is paired with a release in a finally block below, so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateByNoteBookId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookTempUuid;

  public NoteBookTempDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteBookTempTb = new EntityInsertionAdapter<NoteBookTempTb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing key or unique constraint
        // replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `notebook_temp` (`notebook_uuid`,`time_type`,`temp_uuid`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteBookTempTb value) {
        // Placeholder order must follow the column list in createQuery: 1 notebook_uuid, 2
        // time_type, 3 temp_uuid, 4 create_time, 5 update_time. Null strings bind as NULL, and
        // time_type, a primitive, is bound as a long.
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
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
    this.__preparedStmtOfDeleteTemplateByNoteBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from notebook_temp where notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookTempUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update notebook_temp set temp_uuid=? where notebook_uuid=? and time_type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteBookTempTb noteBookTempTb) {
    // Throws if called inside a suspending transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteBookTempTb.insert(noteBookTempTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NoteBookTempTb> noteBookTempTbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row rolls back every row; an empty
      // list commits with no writes.
      __insertionAdapterOfNoteBookTempTb.insert(noteBookTempTbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTemplateByNoteBookId(String bookId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins, and the statement is released in the
    // finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemplateByNoteBookId.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTemplateByNoteBookId.release(_stmt);
    }
  }

  @Override
  public void updateBookTempUuid(String noteBookUuid, int time_type, String temp_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookTempUuid.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order rather than parameter order: temp_uuid is 1 for the SET,
    // then notebook uuid 2 and time_type 3 for the WHERE. For ("nb1", 2, "t9") only the row with
    // notebook nb1 and time type 2 gets temp_uuid t9; with no match nothing changes.
    if (temp_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, temp_uuid);
    }
    _argIndex = 2;
    if (noteBookUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteBookUuid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time_type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookTempUuid.release(_stmt);
    }
  }

  @Override
  public List<NoteBookTempModel> selectNoteBookTempByBookId(String noteBookUuid) {
    // The left join keeps notebook_temp rows whose temp_uuid has no template, and temp_title is
    // then null in the model. time_type is selected twice, and both reads below write the same
    // model field.
    final String _sql = "select bt.notebook_uuid,bt.temp_uuid,bt.time_type,bt.time_type,t.temp_title from notebook_temp bt left join template t on bt.temp_uuid=t.temp_uuid where notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteBookUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteBookUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; the cursor is closed and the query released in the
    // finally even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTimeType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfTempTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_title");
      // The list is sized to the row count; a notebook with no rows gives an empty list, not null.
      final List<NoteBookTempModel> _result = new ArrayList<NoteBookTempModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteBookTempModel _item;
        _item = new NoteBookTempModel();
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpTime_type_1;
        _tmpTime_type_1 = _cursor.getInt(_cursorIndexOfTimeType_1);
        _item.setTime_type(_tmpTime_type_1);
        final String _tmpTemp_title;
        _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
        _item.setTemp_title(_tmpTemp_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NoteBookTempTb>> selectNoteBookTempByNoteBookId(String noteBookUuid) {
    // Rows come back sorted by time_type, lowest first.
    final String _sql = "select * from notebook_temp  where notebook_uuid=? order by time_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteBookUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteBookUuid);
    }
    // The Callable runs when the LiveData becomes active and again whenever a write invalidates
    // notebook_temp, so observers see this DAO's inserts, updates and deletes. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook_temp"}, false, new Callable<List<NoteBookTempTb>>() {
      @Override
      public List<NoteBookTempTb> call() throws Exception {
        // The same bound statement is reused on every re-run, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
          final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<NoteBookTempTb> _result = new ArrayList<NoteBookTempTb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookTempTb _item;
            _item = new NoteBookTempTb();
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final int _tmpTime_type;
            _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
            _item.setTime_type(_tmpTime_type);
            final String _tmpTemp_uuid;
            _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
            _item.setTemp_uuid(_tmpTemp_uuid);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is garbage-collected, because the
        // LiveData may re-query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<NoteNumByTimeTypeModel> selectNoteNumByTimeType(String noteBookUuid) {
    // The left join to note on both notebook and time type keeps every time type of the notebook,
    // and count(n.note_uuid) skips the null note_uuid of unmatched rows. For example, time types 1
    // and 2 with three notes of type 1 give rows (1,3) and (2,0).
    final String _sql = "select nt.time_type,count(n.note_uuid) as noteNum from notebook_temp nt left join note n on nt.notebook_uuid=n.notebook_uuid and nt.time_type=n.time_type where nt.notebook_uuid=? group by nt.time_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteBookUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteBookUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      // The name must match the noteNum alias in the SQL, or this lookup throws.
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final List<NoteNumByTimeTypeModel> _result = new ArrayList<NoteNumByTimeTypeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteNumByTimeTypeModel _item;
        _item = new NoteNumByTimeTypeModel();
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpNoteNum;
        _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
        _item.setNoteNum(_tmpNoteNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTemplateByNoteBookId(List<String> noteBookIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list needs one placeholder per id, so the SQL is built and compiled on every call
    // instead of using a shared statement. Three ids give "in (?,?,?)", bound at indices 1 to 3. A
    // null list throws at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete  from notebook_temp where notebook_uuid in (");
    final int _inputSize = noteBookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : noteBookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The index advances for every element, including nulls, so each id stays on its own
      // placeholder.
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
