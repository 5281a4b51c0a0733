/*
 * Reads and writes the note_image table through Room, implementing NoteImageDao over one
 * RoomDatabase. The constructor builds one insert adapter and two reusable delete statements, and
 * every write then runs inside its own transaction on that database. Queries bind their arguments,
 * run a cursor, and copy each row into a NoteImageTb or NoteImageModel by looking up column
 * indices by name. Some queries join the note table, to order images by their note's day_order or
 * to delete images by notebook. The list-based deletes build their SQL at call time because the
 * number of placeholders depends on the list size.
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

import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.ArrayList;
import java.util.List;

public final class NoteImageDao_Impl implements NoteImageDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert overloads; its bind method fills the
   * nine placeholders of the insert from one NoteImageTb.
   */
  private final EntityInsertionAdapter<NoteImageTb> __insertionAdapterOfNoteImageTb;

  /**
   * Each shared delete statement is taken with acquire and must be handed back with release in a
   * finally block, so it can be reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageByNoteOrTempUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageByNoteBookUuid;

  public NoteImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteImageTb = new EntityInsertionAdapter<NoteImageTb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, while a nonzero id is stored as given;
        // with OR REPLACE, a row that breaks a unique or key constraint is removed and the new row
        // takes its place.
        return "INSERT OR REPLACE INTO `note_image` (`id`,`note_uuid`,`note_child_uuid`,`image_type`,`image_url`,`image_size`,`order_by`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteImageTb value) {
        // The id is a primitive and always bound, so an object with the default id of 0 reaches
        // the table as NULL through the nullif in the query.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first, because Android's bindString does not accept
        // null; a null field becomes SQL NULL instead.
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
        // image_type and order_by are primitive ints, so they are bound directly with no null
        // check.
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
    this.__preparedStmtOfDeleteImageByNoteOrTempUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_image where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImageByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the note_uuid of every note in the given notebook, so images
        // hanging off those notes are removed while images whose note_uuid is NULL are never
        // matched by IN.
        final String _query = "delete from note_image where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteImageTb tb) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfNoteImageTb.insert(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NoteImageTb> tbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so either every row is written or, on a
      // failure part way through, none are.
      __insertionAdapterOfNoteImageTb.insert(tbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageByNoteOrTempUuid(String note_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByNoteOrTempUuid.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL, and note_uuid = NULL is never true in SQL, so a null uuid
    // deletes no rows instead of failing.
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
      // The statement is released only after the transaction has ended, so it is returned to the
      // shared slot whether the delete succeeded or threw.
      __preparedStmtOfDeleteImageByNoteOrTempUuid.release(_stmt);
    }
  }

  @Override
  public void deleteImageByNoteBookUuid(String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageByNoteBookUuid.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteImageByNoteBookUuid.release(_stmt);
    }
  }

  @Override
  public List<NoteImageTb> selectNoteChildImages(String uuid) {
    final String _sql = "select * from note_image where note_child_uuid=?";
    // The 1 is the number of bind arguments the pooled query object must hold for the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, by name, before the loop; a missing column throws here
      // rather than giving wrong data inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized from the row count; when no image matches, the method returns an empty
      // list, never null.
      final List<NoteImageTb> _result = new ArrayList<NoteImageTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
      // Closing the cursor and releasing the pooled query happen in finally, so both occur even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteImageTb> selectFindImages() {
    // Only photos with image_type 0 are taken, newest note day_order first, then by order_by and
    // child uuid, capped at five rows. The left join keeps images whose note is missing; their
    // day_order is NULL, and SQLite sorts NULL as the smallest value, so under desc those images
    // come last.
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
      // Because only i.* is selected, the columns are the same as in selectNoteChildImages and
      // each row maps to a full NoteImageTb.
      final List<NoteImageTb> _result = new ArrayList<NoteImageTb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
      _statement.release();
    }
  }

  @Override
  public NumModel selectAllImagesNum() {
    // The count is aliased num so the column lookup below can find it by name.
    final String _sql = "select count(*) num from note_image where image_type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      // An aggregate with no GROUP BY returns one row even when the table is empty, so with no
      // type-0 images the result is a NumModel holding 0.
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _result.setNum(_tmpNum);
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
  public List<NoteImageModel> selectAllPic() {
    // Same filter and order as selectFindImages but with no limit, and four note columns are
    // added. Only those note columns are selected, so note_uuid in the result is the image's
    // column. For an image with no matching note, day, day_order and notebook_uuid come back as
    // NULL.
    final String _sql = "select i.*,n.day,n.day_order,n.time_type,n.notebook_uuid from note_image i left join note n on i.note_uuid=n.note_uuid  where i.image_type=0  order by n.day_order desc ,i.order_by,i.note_child_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This query reads no id column, so NoteImageModel is filled only from the fields below.
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final List<NoteImageModel> _result = new ArrayList<NoteImageModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteImageModel _item;
        _item = new NoteImageModel();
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
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
        _item.setDay_order(_tmpDay_order);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteImageByNoteOrTempUuid(List<String> uuids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note_image where note_uuid in (");
    final int _inputSize = uuids.size();
    // One placeholder is appended per list element; for three uuids the SQL ends in "note_uuid in
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call rather than shared, since its text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound in list order from index 1, so the nth uuid fills the nth placeholder; a
    // null element binds NULL and matches nothing.
    for (String _item : uuids) {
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

  @Override
  public void deleteImageByNoteBookUuid(List<String> notebook_uuids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same notebook-to-note subquery as the single-uuid delete, but taking a list of notebook
    // uuids.
    _stringBuilder.append("delete from note_image where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
    final int _inputSize = notebook_uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Two closing parentheses end both the inner notebook list and the outer subquery.
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : notebook_uuids) {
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
