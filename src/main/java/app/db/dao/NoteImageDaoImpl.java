/*
 * Stores image rows tied to notes and reads them back, using statements compiled once in the
 * constructor plus one built per call for a variable-length uuid list. Writes and deletes run
 * inside a transaction that is opened here, marked successful only after the statement runs, and
 * ended in finally, so a failure rolls back the batch. Reads borrow a pooled RoomSQLiteQuery, map
 * each cursor row field by field into NoteImageTb or NumModel, then close the cursor and release
 * the query in finally. Shared statements are acquired and released around each use, so one
 * compiled statement can be reused across calls.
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

import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NumModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NoteImageDaoImpl implements NoteImageDao {
  public final RoomDatabase __db;

  /**
   * The compiled insert is reused for every element of a list passed to insertAll.
   */
  public final EntityInsertionAdapter<NoteImageTb> __insertionAdapterOfNoteImageTb;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNoteUuid;

  /**
   * Removes images by notebook through the note table, which has to hold the note-to-notebook link
   * for this to match anything.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByNotebookUuid;

  public NoteImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteImageTb = new EntityInsertionAdapter<NoteImageTb>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new image takes an id from the database; an id
        // of 7 is written as 7. OR REPLACE then overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `note_image` (`id`,`note_uuid`,`note_child_uuid`,`image_type`,`image_url`,`image_size`,`order_by`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteImageTb value) {
        // id, image_type and order_by are bound as longs with no null check, since their getters
        // return primitives.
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
        stmt.bindLong(4, value.getImage_type());
        if (value.getImage_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage_url());
        }
        if (value.getImage_size() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_size());
        }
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
    this.__preparedStmtOfDeleteByNoteUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_image where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNotebookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks every note of the given notebook, and any image whose note_uuid is
        // among them is deleted.
        final String _query = "delete from note_image where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
        return _query;
      }
    };
  }

  @Override
  public void deleteByNoteUuid(final String note_uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must go back through release so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNoteUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and note_uuid=NULL is never true in SQL, so nothing is deleted.
    if (note_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after the transaction ends, in finally, so the statement goes back even when
      // the delete throws.
      __preparedStmtOfDeleteByNoteUuid.release(_stmt);
    }
  }

  @Override
  public void deleteByNoteUuids(final List<String> noteUuids) {
    // builds the "in (?,?,...)" statement with one placeholder per uuid
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_image where note_uuid in (");
    // For three uuids this writes "?,?,?", giving "in (?,?,?)"; a null list throws
    // NullPointerException here, before anything is compiled.
    StringUtil.appendPlaceholders(_stringBuilder, noteUuids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so a new statement is compiled on every call rather
    // than shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : noteUuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Binding starts at 1 and moves one place per element, so the list order matches the
      // placeholder order, and null elements bind NULL.
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // Errors from close are ignored, so they cannot replace the result or exception of the
        // delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insertAll(final List<NoteImageTb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity goes through the same bound insert, so all images in the list commit together
      // or none do.
      __insertionAdapterOfNoteImageTb.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NumModel countImageNotes() {
    // An aggregate without GROUP BY returns exactly one row, so when no image has type 0 the
    // result is a NumModel with num 0.
    final String _sql = "select count(*) num from note_image where image_type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      if (_cursor.moveToFirst()) {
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
  public List<NoteImageTb> getLatestImages() {
    // The left join keeps images whose note is missing; their NULL day_order sorts lowest in
    // SQLite, so they come last under desc. Ties sort by order_by ascending, then child uuid, and
    // at most 5 rows come back.
    final String _sql = "select i.* from note_image  i left join note n on i.note_uuid=n.note_uuid where i.image_type=0  order by n.day_order desc ,i.order_by,i.note_child_uuid  limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // i.* holds only image columns, so every lookup above is resolved against image fields even
      // though note is joined.
      final List<NoteImageTb> _result = new ArrayList<NoteImageTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteImageTb _item;
        _item = new NoteImageTb();
        final int _tmpId;
        // id is read as an int and stored through setId as one.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNote_child_uuid;
        _tmpNote_child_uuid = _cursor.getString(_cursorIndexOfNoteChildUuid);
        _item.setNote_child_uuid(_tmpNote_child_uuid);
        final int _tmpImage_type;
        _tmpImage_type = _cursor.getInt(_cursorIndexOfImageType);
        _item.setImage_type(_tmpImage_type);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpImage_size;
        _tmpImage_size = _cursor.getString(_cursorIndexOfImageSize);
        _item.setImage_size(_tmpImage_size);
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
  public List<NoteImageTb> getByChildUuid(final String childUuid) {
    final String _sql = "select * from note_image where note_child_uuid=?";
    // The 1 sizes the pooled query for one argument, which is bound below before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null child uuid binds NULL, which equals nothing in SQL, so the list comes back empty.
    if (childUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<NoteImageTb> _result = new ArrayList<NoteImageTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteImageTb _item;
        _item = new NoteImageTb();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNote_child_uuid;
        _tmpNote_child_uuid = _cursor.getString(_cursorIndexOfNoteChildUuid);
        _item.setNote_child_uuid(_tmpNote_child_uuid);
        final int _tmpImage_type;
        _tmpImage_type = _cursor.getInt(_cursorIndexOfImageType);
        _item.setImage_type(_tmpImage_type);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpImage_size;
        _tmpImage_size = _cursor.getString(_cursorIndexOfImageSize);
        _item.setImage_size(_tmpImage_size);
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
      // Releasing returns the query to Room's pool; the statement must not be used after this.
      _statement.release();
    }
  }
}
