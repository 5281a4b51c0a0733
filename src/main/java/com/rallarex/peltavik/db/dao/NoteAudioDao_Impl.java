/*
 * Persists and reads audio clip rows of the note_audio table through Room. Inserts go through one
 * adapter that replaces a row on key conflict. Deletes remove clips either by note uuid or,
 * through a subquery on the note table, by notebook uuid, each in a single-value and a list form.
 * Queries turn cursor rows into NoteAudioTb objects, or into NoteAudioModel objects carrying
 * left-joined note columns (and, for the full listing, note_child columns). Every insert and
 * delete runs in its own transaction on the shared database, and each method calls
 * assertNotSuspendingTransaction before querying or executing.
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

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the database handle and the three statement helpers built in the constructor.
 */
public final class NoteAudioDao_Impl implements NoteAudioDao {
  /**
   * Shared database that supplies transactions, cursors and compiled statements to every method.
   */
  private final RoomDatabase __db;

  /**
   * Builds the upsert SQL once and binds a NoteAudioTb into it; both insert overloads delegate
   * here.
   */
  private final EntityInsertionAdapter<NoteAudioTb> __insertionAdapterOfNoteAudioTb;

  /**
   * Reusable statement for deleting one note's clips; each call must acquire it, bind, execute and
   * then release it so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteAudioByNoteId;

  /**
   * Same acquire/release pattern, for deleting all clips of one notebook.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudioByNoteBookUuid;

  public NoteAudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteAudioTb = new EntityInsertionAdapter<NoteAudioTb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key and
        // then writes the new one. nullif(?, 0) makes an id of 0 reach the table as NULL rather
        // than as 0.
        return "INSERT OR REPLACE INTO `note_audio` (`id`,`note_uuid`,`note_child_uuid`,`audio_url`,`audio_size`,`audio_length`,`order_by`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteAudioTb value) {
        // Parameter indices follow the column list above, 1 for id through 9 for update_time, so
        // reordering the columns means renumbering every bind.
        stmt.bindLong(1, value.getId());
        // Absent text fields are bound as SQL NULL, so bindString is never handed a null.
        if (value.getNote_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote_uuid());
        }
        if (value.getNote_child_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote_child_uuid());
        }
        if (value.getAudio_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudio_url());
        }
        if (value.getAudio_size() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudio_size());
        }
        // audio_length and order_by are bound directly, with no null branch.
        stmt.bindLong(6, value.getAudio_length());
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
    this.__preparedStmtOfDeleteNoteAudioByNoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_audio where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudioByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects every note_uuid whose note row belongs to the given notebook, and
        // all clips of those notes are deleted. Clips whose note_uuid has no note row are left in
        // place.
        final String _query = "delete from note_audio where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NoteAudioTb tb) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteAudioTb.insert(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NoteAudioTb> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list share this one transaction, so a failure on any row also rolls back
      // the rows already written in this call.
      __insertionAdapterOfNoteAudioTb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteAudioByNoteId(final String noteUuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which must go back through release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteAudioByNoteId.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL, and because note_uuid=NULL is never true in SQL, that call
    // deletes nothing.
    if (noteUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released after it, and both steps run
      // even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteNoteAudioByNoteId.release(_stmt);
    }
  }

  @Override
  public void deleteAudioByNoteBookUuid(final String noteBookUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioByNoteBookUuid.acquire();
    int _argIndex = 1;
    // As with the note delete, a null notebook uuid matches no note, so nothing is removed.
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
      __preparedStmtOfDeleteAudioByNoteBookUuid.release(_stmt);
    }
  }

  @Override
  public List<NoteAudioTb> selectNoteChildAudios(final String noteChildUuid) {
    // Fetches every clip attached to one note child; a null argument matches nothing and yields an
    // empty list.
    final String _sql = "select * from note_audio where note_child_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteChildUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteChildUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the read directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop, and a missing column throws instead of
      // being read at a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_length");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count; with no matching rows the method returns an empty list, not null.
      final List<NoteAudioTb> _result = new ArrayList<NoteAudioTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteAudioTb _item;
        _item = new NoteAudioTb();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNote_uuid(_cursor.getString(_cursorIndexOfNoteUuid));
        _item.setNote_child_uuid(_cursor.getString(_cursorIndexOfNoteChildUuid));
        _item.setAudio_url(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAudio_size(_cursor.getString(_cursorIndexOfAudioSize));
        _item.setAudio_length(_cursor.getInt(_cursorIndexOfAudioLength));
        _item.setOrder_by(_cursor.getInt(_cursorIndexOfOrderBy));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both given back in finally, also when mapping a row
      // throws.
      _statement.release();
    }
  }

  @Override
  public NumModel selectAllAudioNum() {
    // count(*) without GROUP BY yields exactly one row, for example num 0 on an empty table, so
    // the moveToFirst branch below is the one taken.
    final String _sql = "select count(*) num from note_audio ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        _result.setNum(_cursor.getInt(_cursorIndexOfNum));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteAudioModel> selectAllAudioLimit() {
    // Preview of at most four clips. Rows sort by the note's day_order descending, then by the
    // clip's order_by, then by note_child_uuid. The left join keeps clips whose note row is
    // missing, with day, day_order, time_type and notebook_uuid NULL; SQLite sorts NULL lowest, so
    // under desc such clips come last.
    final String _sql = "select a.*,n.day,n.day_order,n.time_type,n.notebook_uuid from note_audio a  left join note n on a.note_uuid=n.note_uuid   order by n.day_order desc ,a.order_by,a.note_child_uuid  limit 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_length");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final List<NoteAudioModel> _result = new ArrayList<NoteAudioModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteAudioModel _item;
        _item = new NoteAudioModel();
        _item.setNote_uuid(_cursor.getString(_cursorIndexOfNoteUuid));
        _item.setNote_child_uuid(_cursor.getString(_cursorIndexOfNoteChildUuid));
        _item.setAudio_url(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAudio_size(_cursor.getString(_cursorIndexOfAudioSize));
        _item.setAudio_length(_cursor.getInt(_cursorIndexOfAudioLength));
        _item.setOrder_by(_cursor.getInt(_cursorIndexOfOrderBy));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setDay_order(_cursor.getString(_cursorIndexOfDayOrder));
        _item.setTime_type(_cursor.getInt(_cursorIndexOfTimeType));
        _item.setNotebook_uuid(_cursor.getString(_cursorIndexOfNotebookUuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteAudioModel> selectAllAudio() {
    // Full listing with the same columns plus the note child's title from a second left join.
    // Sorting adds a.note_uuid after day_order, so the clips of one note stay together: for notes
    // A and B with equal day_order, all of A's clips, ordered by order_by, come before any of B's.
    final String _sql = "select a.*,n.day,n.day_order,n.time_type,n.notebook_uuid ,nc.note_child_title from note_audio a  left join note n on a.note_uuid=n.note_uuid   left join note_child nc on a.note_child_uuid=nc.note_child_uuid   order by n.day_order desc ,a.note_uuid,a.order_by,a.note_child_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_length");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      // note_child_title is NULL when the clip's note_child_uuid has no note_child row.
      final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_title");
      final List<NoteAudioModel> _result = new ArrayList<NoteAudioModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteAudioModel _item;
        _item = new NoteAudioModel();
        _item.setNote_uuid(_cursor.getString(_cursorIndexOfNoteUuid));
        _item.setNote_child_uuid(_cursor.getString(_cursorIndexOfNoteChildUuid));
        _item.setAudio_url(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAudio_size(_cursor.getString(_cursorIndexOfAudioSize));
        _item.setAudio_length(_cursor.getInt(_cursorIndexOfAudioLength));
        _item.setOrder_by(_cursor.getInt(_cursorIndexOfOrderBy));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setDay_order(_cursor.getString(_cursorIndexOfDayOrder));
        _item.setTime_type(_cursor.getInt(_cursorIndexOfTimeType));
        _item.setNotebook_uuid(_cursor.getString(_cursorIndexOfNotebookUuid));
        _item.setNote_child_title(_cursor.getString(_cursorIndexOfNoteChildTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNoteAudioByNoteId(final List<String> noteUuid) {
    __db.assertNotSuspendingTransaction();
    // The IN list needs one placeholder per element, so the SQL is built and compiled fresh on
    // each call rather than cached. For three uuids it reads delete from note_audio where
    // note_uuid in(?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_audio where note_uuid in(");
    // The list itself must not be null, since size() is called on it.
    final int _inputSize = noteUuid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Element i is bound to placeholder i, counting from 1; null elements become NULL and match
    // nothing.
    for (String _item : noteUuid) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // One transaction covers the whole multi-row delete, so it removes either all matching clips
    // or none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAudioByNoteBookUuid(final List<String> noteBookUuid) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Notebook variant of the same construction. Two uuids give notebook_uuid in (?,?)), where the
    // second closing parenthesis ends the subquery.
    _stringBuilder.append("delete from note_audio where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
    final int _inputSize = noteBookUuid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : noteBookUuid) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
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
