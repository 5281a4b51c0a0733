/*
 * Implements TemplateChildDao against a Room database by binding entity fields and arguments into
 * SQLite statements. Writes go through one insertion adapter that emits INSERT OR REPLACE. The
 * single-uuid delete reuses a shared prepared statement, while the list delete and the select
 * build fresh statements on each call. Each write runs inside its own transaction, so a thrown
 * exception rolls back everything it did. The select reads through a cursor that is closed,
 * together with its pooled query, in a finally block.
 */
package com.rallarex.peltavik.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.TemplateChildTb;

import java.util.ArrayList;
import java.util.List;

public final class TemplateChildDao_Impl implements TemplateChildDao {
  private final RoomDatabase __db;

  /**
   * Reused for both insert overloads; its SQL lists nine columns whose order fixes the bind
   * indexes used below.
   */
  private final EntityInsertionAdapter<TemplateChildTb> __insertionAdapterOfTemplateChildTb;

  /**
   * Compiled once and lent out through acquire and release, it serves only the single-uuid delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteChildByNoteBookUuid;

  public TemplateChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateChildTb = new EntityInsertionAdapter<TemplateChildTb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `template_child` (`temp_child_uuid`,`temp_uuid`,`temp_child_title`,`temp_child_content`,`temp_child_content_h5`,`temp_child_content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateChildTb value) {
        if (value.getTemp_child_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemp_child_uuid());
        }
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemp_uuid());
        }
        if (value.getTemp_child_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemp_child_title());
        }
        if (value.getTemp_child_content() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemp_child_content());
        }
        if (value.getTemp_child_content_h5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemp_child_content_h5());
        }
        if (value.getTemp_child_content_h5_noimg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemp_child_content_h5_noimg());
        }
        // order_by is bound as a number with no null check, so the column is always written with a
        // value.
        stmt.bindLong(7, value.getOrder_by());
        if (value.getCreate_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteNoteChildByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from template_child where temp_uuid =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TemplateChildTb tb) {
    __db.assertNotSuspendingTransaction();
    // If the write throws before setTransactionSuccessful runs, endTransaction in the finally
    // block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateChildTb.insert(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<TemplateChildTb> tbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are written in the one transaction, so either every row is stored or,
      // if any insert throws, none is.
      __insertionAdapterOfTemplateChildTb.insert(tbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteChildByNoteBookUuid(String noteBookUuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in the finally block even when
    // execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteChildByNoteBookUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and since temp_uuid = NULL is never true the statement then
    // deletes no rows.
    if (noteBookUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteBookUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteChildByNoteBookUuid.release(_stmt);
    }
  }

  @Override
  public List<TemplateChildTb> selectTemplateByUuid(String tempUuid) {
    final String _sql = "select * from template_child where temp_uuid=? order by order_by ";
    // Takes a pooled query object with one argument slot; it must be released after use, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null tempUuid matches no row and yields an empty list.
    if (tempUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfTempChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_title");
      final int _cursorIndexOfTempChildContent = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content");
      final int _cursorIndexOfTempChildContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5");
      final int _cursorIndexOfTempChildContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5_noimg");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized from the row count, the list holds one entity per row in ascending order_by order,
      // and is empty rather than null when nothing matches.
      final List<TemplateChildTb> _result = new ArrayList<TemplateChildTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateChildTb _item;
        _item = new TemplateChildTb();
        final String _tmpTemp_child_uuid;
        _tmpTemp_child_uuid = _cursor.getString(_cursorIndexOfTempChildUuid);
        _item.setTemp_child_uuid(_tmpTemp_child_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_child_title;
        _tmpTemp_child_title = _cursor.getString(_cursorIndexOfTempChildTitle);
        _item.setTemp_child_title(_tmpTemp_child_title);
        final String _tmpTemp_child_content;
        _tmpTemp_child_content = _cursor.getString(_cursorIndexOfTempChildContent);
        _item.setTemp_child_content(_tmpTemp_child_content);
        final String _tmpTemp_child_content_h5;
        _tmpTemp_child_content_h5 = _cursor.getString(_cursorIndexOfTempChildContentH5);
        _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
        final String _tmpTemp_child_content_h5_noimg;
        _tmpTemp_child_content_h5_noimg = _cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
        _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
        final int _tmpOrder_by;
        _tmpOrder_by = _cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrder_by(_tmpOrder_by);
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
      _statement.release();
    }
  }

  @Override
  public void deleteNoteChildByNoteBookUuid(List<String> noteBookUuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from template_child where temp_uuid in (");
    // Passing a null list throws NullPointerException here, before any SQL runs.
    final int _inputSize = noteBookUuids.size();
    // For three uuids the builder becomes "delete from template_child where temp_uuid in (?,?,?)",
    // and the loop below binds them to indexes 1, 2 and 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the SQL text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : noteBookUuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Matching rows for every listed uuid are removed together in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
