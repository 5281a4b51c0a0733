/*
 * Reads and writes rows of the note_audio table through Room, with one RoomDatabase shared by an
 * insertion adapter and two reusable delete statements that the constructor builds once. insertAll
 * and both delete methods run their statement inside a transaction that is marked successful only
 * after the statement finishes. findByChildUuid copies each matching row into a NoteAudioTb by
 * looking up columns by name. The read and delete methods close or release their cursor and
 * statements in a finally block, so a thrown exception does not leak them.
 */
package app.db.dao;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NoteAudioDaoImpl implements NoteAudioDao {
  /**
   * Database that every statement here is compiled against and whose transactions wrap the writes.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once and reused; each insert binds one NoteAudioTb into the nine placeholders of
   * createQuery.
   */
  public final EntityInsertionAdapter<NoteAudioTb> __insertionAdapterOfNoteAudioTb;

  /**
   * Shared compiled delete keyed on note_uuid: a caller acquires it, binds index 1, executes, then
   * releases it so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByNote;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNotebook;

  public NoteAudioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteAudioTb = new EntityInsertionAdapter<NoteAudioTb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique or primary-key column and
        // writes the new one, so saving an existing row again overwrites it instead of failing;
        // nullif turns an id of 0 into NULL, so a new object with id 0 is stored with a NULL id
        // rather than 0, which an auto-assigned integer key would then fill.
        return "INSERT OR REPLACE INTO `note_audio` (`id`,`note_uuid`,`note_child_uuid`,`audio_url`,`audio_size`,`audio_length`,`order_by`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteAudioTb value) {
        // Indices 1 to 9 follow the column order in createQuery exactly; nullable string fields
        // are bound as SQL NULL explicitly rather than passed to bindString.
        stmt.bindLong(1, value.getId());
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
    this.__preparedStmtOfDeleteByNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_audio where note_uuid=?";
        return _query;
      }
    };
    // Removes the audio of every note in a notebook: the subquery collects the note_uuid values of
    // note rows whose notebook_uuid matches the argument.
    this.__preparedStmtOfDeleteByNotebook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_audio where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<NoteAudioTb> noteAudios) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any row throws, endTransaction runs without
      // setTransactionSuccessful and every row already written in this call is rolled back.
      __insertionAdapterOfNoteAudioTb.insert(noteAudios);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNoteUuid(String noteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNote.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and note_uuid = NULL is never true in SQL, so the call then
    // deletes nothing.
    if (noteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so no other caller can rebind the shared
      // statement while this delete is still running.
      __preparedStmtOfDeleteByNote.release(_stmt);
    }
  }

  @Override
  public void deleteByNoteUuids(List<String> ids) {
    // Builds "... in(?,?,...)" with one placeholder per id
    __db.assertNotSuspendingTransaction();
    // For ids of size 3 the SQL becomes "delete from note_audio where note_uuid in(?,?,?)" and the
    // loop binds the ids at indices 1, 2 and 3 in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_audio where note_uuid in(");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, because the placeholder count changes with
    // the list size; a null list throws at ids.size() before anything runs.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry binds NULL, which an IN list never matches, so it removes nothing while the
      // other ids still apply.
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
      try {
        // The per-call statement is closed here; an IOException from close is ignored so it cannot
        // hide the outcome of the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<NoteAudioTb> findByChildUuid(String uuid) {
    final String _sql = "select * from note_audio where note_child_uuid=?";
    // Takes a pooled query sized for one argument; it must be handed back with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, so note_child_uuid = NULL matches no row and the method returns an
    // empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfAudioSize = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_size");
      final int _cursorIndexOfAudioLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_length");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is presized to the row count and is returned empty, never null, when nothing
      // matches.
      final List<NoteAudioTb> _result = new ArrayList<NoteAudioTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteAudioTb _item;
        _item = new NoteAudioTb();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNote_child_uuid;
        _tmpNote_child_uuid = _cursor.getString(_cursorIndexOfNoteChildUuid);
        _item.setNote_child_uuid(_tmpNote_child_uuid);
        final String _tmpAudio_url;
        _tmpAudio_url = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.setAudio_url(_tmpAudio_url);
        final String _tmpAudio_size;
        _tmpAudio_size = _cursor.getString(_cursorIndexOfAudioSize);
        _item.setAudio_size(_tmpAudio_size);
        final int _tmpAudio_length;
        _tmpAudio_length = _cursor.getInt(_cursorIndexOfAudioLength);
        _item.setAudio_length(_tmpAudio_length);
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
      // Returns the query to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }
}
