/*
 * Implements NoteTempRefDao with Room, keeping rows of note_temp_ref that link a notebook, a time
 * type and a day to a temp uuid. The constructor prepares an insert adapter, a delete adapter and
 * three reusable delete statements, all tied to one RoomDatabase. Each write runs in its own
 * transaction. Both the delete adapter and selectNoteTempRef find a row by the notebook uuid, time
 * type and day together.
 */
package com.rallarex.peltavik.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteTempRefTb;

import java.util.List;

public final class NoteTempRefDao_Impl implements NoteTempRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteTempRefTb> __insertionAdapterOfNoteTempRefTb;

  /**
   * Deletes by the notebook_uuid, time_type and day of each given object; temp_uuid plays no part
   * in the match.
   */
  private final EntityDeletionOrUpdateAdapter<NoteTempRefTb> __deletionAdapterOfNoteTempRefTb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteTempRefByNotebookUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteTempRefByTempUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteTempRef;

  public NoteTempRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteTempRefTb = new EntityInsertionAdapter<NoteTempRefTb>(__db) {
      @Override
      public String createQuery() {
        // Has no id column; with OR REPLACE, an insert that breaks a unique or key constraint
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `note_temp_ref` (`notebook_uuid`,`time_type`,`day`,`temp_uuid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTempRefTb value) {
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        // time_type is a primitive int and is always bound; the string fields bind NULL when
        // absent, since bindString does not accept null.
        stmt.bindLong(2, value.getTime_type());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemp_uuid());
        }
      }
    };
    this.__deletionAdapterOfNoteTempRefTb = new EntityDeletionOrUpdateAdapter<NoteTempRefTb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `note_temp_ref` WHERE `notebook_uuid` = ? AND `time_type` = ? AND `day` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTempRefTb value) {
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        stmt.bindLong(2, value.getTime_type());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
      }
    };
    // Shared statements: each is acquired per call and released in finally so the compiled
    // statement can be reused.
    this.__preparedStmtOfDeleteNoteTempRefByNotebookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_temp_ref where notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteTempRefByTempUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_temp_ref where temp_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteTempRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_temp_ref where notebook_uuid=? and time_type=? and day=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteTempRefTb tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTempRefTb.insert(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NoteTempRefTb> tbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written under one transaction, so a failure part way through rolls back the
      // earlier ones too.
      __insertionAdapterOfNoteTempRefTb.insert(tbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<NoteTempRefTb> tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each element inside this single transaction; an
      // empty list deletes nothing.
      __deletionAdapterOfNoteTempRefTb.handleMultiple(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteTempRefByNotebookUuid(String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteTempRefByNotebookUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and notebook_uuid = NULL never matches, so no rows are deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteTempRefByNotebookUuid.release(_stmt);
    }
  }

  @Override
  public void deleteNoteTempRefByTempUuid(String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteTempRefByTempUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // Removes every reference that points at this temp uuid, whatever its notebook, time type or
      // day.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteTempRefByTempUuid.release(_stmt);
    }
  }

  @Override
  public void deleteNoteTempRef(String notebook_uuid, int time_type, String day) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteTempRef.acquire();
    int _argIndex = 1;
    if (notebook_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notebook_uuid);
    }
    // Indices are set to match the placeholder order in the query: notebook uuid, then time type,
    // then day.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time_type);
    _argIndex = 3;
    if (day == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteTempRef.release(_stmt);
    }
  }

  @Override
  public NoteTempRefTb selectNoteTempRef(String notebook_uuid, int time_type, String day) {
    final String _sql = "select * from note_temp_ref where notebook_uuid=? and time_type=? and day=?";
    // 3 is the number of bind arguments the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final NoteTempRefTb _result;
      // Only the first row is read; when nothing matches, the method returns null. A null notebook
      // uuid or day also yields null, because equality with NULL is never true.
      if(_cursor.moveToFirst()) {
        _result = new NoteTempRefTb();
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _result.setNotebook_uuid(_tmpNotebook_uuid);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _result.setTime_type(_tmpTime_type);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
