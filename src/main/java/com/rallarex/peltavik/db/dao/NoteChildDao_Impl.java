/*
 * Stores and reads note_child rows through Room, writing them from either NoteChildTb or
 * NoteChildModel and always reading them back as NoteChildModel. The constructor compiles one SQL
 * template per operation: two insert adapters that share the same INSERT OR REPLACE text but read
 * different object types, an update adapter keyed on note_child_uuid, and two reusable delete
 * statements. Each write method runs inside a transaction that is ended in a finally block, so if
 * the write throws, setTransactionSuccessful is skipped and the change is rolled back. The read
 * fills one NoteChildModel per cursor row, and the list-based deletes build their IN clause at
 * call time.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.model.NoteChildModel;

import java.util.ArrayList;
import java.util.List;

public final class NoteChildDao_Impl implements NoteChildDao {
  /**
   * Database that every statement here is compiled against and whose transactions every method
   * opens; it is set once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Binds all ten columns from a NoteChildTb in the same order as the column list in its query;
   * every string column becomes NULL when its getter returns null.
   */
  private final EntityInsertionAdapter<NoteChildTb> __insertionAdapterOfNoteChildTb;

  /**
   * Uses the same INSERT OR REPLACE text as the NoteChildTb adapter, so a NoteChildModel can be
   * stored without converting it first; its bind positions follow the same column order.
   */
  private final EntityInsertionAdapter<NoteChildModel> __insertionAdapterOfNoteChildModelAsNoteChildTb;

  /**
   * Rewrites the row whose note_child_uuid matches the model's; that uuid is bound twice, as the
   * new value at position 1 and as the WHERE key at position 11.
   */
  private final EntityDeletionOrUpdateAdapter<NoteChildModel> __updateAdapterOfNoteChildModelAsNoteChildTb;

  /**
   * Shared so that the compiled delete can be reused across calls; its SQL matches rows on
   * note_uuid, so one call removes every child of the given note.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteChildByUuid;

  /**
   * Deletes in one statement: the subquery collects the note_uuid of each note in the given
   * notebook, and the outer delete removes the children whose note_uuid is in that set.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteChildByNoteBookUuid;

  public NoteChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteChildTb = new EntityInsertionAdapter<NoteChildTb>(__db) {
      @Override
      public String createQuery() {
        // On a primary key or unique conflict, SQLite deletes the existing row and inserts this
        // one, so inserting a child whose key already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `note_child` (`note_child_uuid`,`note_uuid`,`note_child_title`,`content`,`content_length`,`content_h5`,`content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteChildTb value) {
        // Parameter indexes are 1-based and follow the column list above; each string column gets
        // a null check because bindString does not accept null.
        if (value.getNote_child_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote_child_uuid());
        }
        if (value.getNote_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_uuid());
        }
        if (value.getNote_child_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote_child_title());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // Bound with bindLong and no null check, unlike the string columns, so this column always
        // receives a number.
        stmt.bindLong(5, value.getContent_length());
        if (value.getContent_h5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_h5());
        }
        if (value.getContent_h5_noimg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent_h5_noimg());
        }
        stmt.bindLong(8, value.getOrder_by());
        if (value.getCreate_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdate_time());
        }
      }
    };
    this.__insertionAdapterOfNoteChildModelAsNoteChildTb = new EntityInsertionAdapter<NoteChildModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `note_child` (`note_child_uuid`,`note_uuid`,`note_child_title`,`content`,`content_length`,`content_h5`,`content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteChildModel value) {
        if (value.getNote_child_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote_child_uuid());
        }
        if (value.getNote_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_uuid());
        }
        if (value.getNote_child_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote_child_title());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getContent_length());
        if (value.getContent_h5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_h5());
        }
        if (value.getContent_h5_noimg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent_h5_noimg());
        }
        stmt.bindLong(8, value.getOrder_by());
        if (value.getCreate_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdate_time());
        }
      }
    };
    this.__updateAdapterOfNoteChildModelAsNoteChildTb = new EntityDeletionOrUpdateAdapter<NoteChildModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with another row's unique key, that other row
        // is deleted so the update can go through.
        return "UPDATE OR REPLACE `note_child` SET `note_child_uuid` = ?,`note_uuid` = ?,`note_child_title` = ?,`content` = ?,`content_length` = ?,`content_h5` = ?,`content_h5_noimg` = ?,`order_by` = ?,`create_time` = ?,`update_time` = ? WHERE `note_child_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteChildModel value) {
        if (value.getNote_child_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote_child_uuid());
        }
        if (value.getNote_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_uuid());
        }
        if (value.getNote_child_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote_child_title());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getContent_length());
        if (value.getContent_h5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_h5());
        }
        if (value.getContent_h5_noimg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent_h5_noimg());
        }
        stmt.bindLong(8, value.getOrder_by());
        if (value.getCreate_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdate_time());
        }
        // Position 11 feeds the WHERE clause and repeats the uuid from position 1, so the update
        // changes the other fields but leaves the row under the same key.
        if (value.getNote_child_uuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote_child_uuid());
        }
      }
    };
    this.__preparedStmtOfDeleteNoteChildByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_child where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteChildByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_child where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NoteChildTb noteChildTb) {
    // Room check that fails if the caller is inside a suspending transaction; every method in this
    // class makes it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfNoteChildTb.insert(noteChildTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NoteChildTb> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so either every row is committed or, if any
      // row throws, none is.
      __insertionAdapterOfNoteChildTb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertm(final NoteChildModel noteChildTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same SQL as insert(NoteChildTb), but reads the values from the model.
      __insertionAdapterOfNoteChildModelAsNoteChildTb.insert(noteChildTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertm(final List<NoteChildModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteChildModelAsNoteChildTb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatem(final List<NoteChildModel> noteChildModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per model and returns the total number of changed
      // rows, which is ignored here. A model whose uuid matches no row changes nothing and raises
      // no error.
      __updateAdapterOfNoteChildModelAsNoteChildTb.handleMultiple(noteChildModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteChildByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // It must be released in the finally below so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteChildByUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and note_uuid=NULL is never true in SQL, so in that case no row is
    // deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction inside the finally, so the statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteNoteChildByUuid.release(_stmt);
    }
  }

  @Override
  public void deleteNoteChildByNoteBookUuid(final String noteBookUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteChildByNoteBookUuid.acquire();
    int _argIndex = 1;
    // As with the single-note delete, a null notebook uuid binds NULL and so matches no note in
    // the subquery.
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
  public List<NoteChildModel> selectNoteChildByNoteId(final String note_uuid) {
    // Rows come back in ascending order_by; rows with equal order_by have no guaranteed order.
    final String _sql = "select * from note_child where note_uuid=? order by order_by ";
    // Borrows a query object with one bind slot; the release in the finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (note_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, note_uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, so the cursor reads directly from the
    // database and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "content_h5");
      final int _cursorIndexOfContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "content_h5_noimg");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized from the row count; a note with no children yields an empty list, never null.
      final List<NoteChildModel> _result = new ArrayList<NoteChildModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteChildModel _item;
        _item = new NoteChildModel();
        final String _tmpNote_child_uuid;
        _tmpNote_child_uuid = _cursor.getString(_cursorIndexOfNoteChildUuid);
        _item.setNote_child_uuid(_tmpNote_child_uuid);
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNote_child_title;
        _tmpNote_child_title = _cursor.getString(_cursorIndexOfNoteChildTitle);
        _item.setNote_child_title(_tmpNote_child_title);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpContent_length;
        // getInt returns 0 for a NULL column, so a missing length reads as 0; order_by below
        // behaves the same way.
        _tmpContent_length = _cursor.getInt(_cursorIndexOfContentLength);
        _item.setContent_length(_tmpContent_length);
        final String _tmpContent_h5;
        _tmpContent_h5 = _cursor.getString(_cursorIndexOfContentH5);
        _item.setContent_h5(_tmpContent_h5);
        final String _tmpContent_h5_noimg;
        _tmpContent_h5_noimg = _cursor.getString(_cursorIndexOfContentH5Noimg);
        _item.setContent_h5_noimg(_tmpContent_h5_noimg);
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
      // Closing the cursor and releasing the query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNoteChildByUuid(final List<String> uuids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_child where note_uuid in (");
    // uuids must not be null, since size() is called on it directly.
    final int _inputSize = uuids.size();
    // Appends one ? per element: three uuids give "in (?,?,?)". They are then bound in list order,
    // starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the number of placeholders varies with the list size, so a
    // single shared statement like the ones above cannot serve it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Null elements bind NULL and therefore match no row.
    for (String _item : uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteChildByNoteBookUuid(final List<String> list) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_child where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
    // Two notebook uuids produce "notebook_uuid in (?,?))", with one closing parenthesis for the
    // IN list and one for the subquery.
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Removes the children of every note in all the listed notebooks with one statement inside
      // one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
