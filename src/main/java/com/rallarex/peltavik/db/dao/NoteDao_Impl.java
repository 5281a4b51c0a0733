package com.rallarex.peltavik.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.model.NoteModel;
import java.util.List;

/**
 * Room-backed implementation of NoteDao. Every write runs in its own transaction, so a failed call
 * leaves the note table unchanged.
 */
@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteTb> __insertionAdapterOfNoteTb;

  /**
   * Each SharedSQLiteStatement compiles its query once and hands out that statement while it is
   * not in use. Every acquire() must be paired with a release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByNoteUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByNoteBookUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByMove;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByTimeTypeAndNBUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteMove;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteLabel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteExpression;

  /**
   * Builds the insert adapter and one reusable statement per write query. None of these runs a
   * query until a DAO method is called.
   */
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteTb = new EntityInsertionAdapter<NoteTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is deleted and this
        // row is inserted in its place. The column order here fixes the bind indexes 1 to 23 used
        // in bind() below.
        return "INSERT OR REPLACE INTO `note` (`note_uuid`,`notebook_uuid`,`temp_uuid`,`day`,`day_order`,`time_type`,`datediff_days`,`expression`,`label_uuid`,`create_device`,`update_device`,`country`,`province`,`city`,`localtion_detail`,`latitude`,`longitude`,`sunrise`,`sunset`,`weather`,`temperature`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTb value) {
        // Null fields are written as SQL NULL, not as an empty string.
        if (value.getNote_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote_uuid());
        }
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotebook_uuid());
        }
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemp_uuid());
        }
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        if (value.getDay_order() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay_order());
        }
        // These two come from int getters, so they are never NULL and a missing value is stored as
        // whatever int the entity holds.
        stmt.bindLong(6, value.getTime_type());
        stmt.bindLong(7, value.getDatediff_days());
        if (value.getExpression() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpression());
        }
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel_uuid());
        }
        if (value.getCreate_device() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_device());
        }
        if (value.getUpdate_device() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdate_device());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCity());
        }
        if (value.getLocaltion_detail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocaltion_detail());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLongitude());
        }
        if (value.getSunrise() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSunrise());
        }
        if (value.getSunset() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSunset());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWeather());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTemperature());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteNoteByNoteUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where note_uuid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where notebook_uuid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByMove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where day=? and notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByTimeTypeAndNBUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where time_type=? and notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteMove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is day, day_order, notebook_uuid, datediff_days, note_uuid.
        // updateNoteMove takes note_uuid first but binds it last.
        final String _query = "update note set day=?,day_order=?,notebook_uuid=? ,datediff_days=?  where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note set label_uuid=? where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteExpression = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note set expression=? where note_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteTb vo) {
    // Blocking calls are refused while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTb.insert(vo);
      // The transaction is committed only if insert() returned without throwing. Otherwise
      // endTransaction() rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NoteTb> vos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTb.insert(vos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteByNoteUuid(String note_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByNoteUuid.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL. In SQL "note_uuid = NULL" is never true, so the call then
    // deletes nothing.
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
      // The statement is released in finally, after the transaction ends, so it goes back to the
      // pool even when the delete throws.
      __preparedStmtOfDeleteNoteByNoteUuid.release(_stmt);
    }
  }

  @Override
  public void deleteNoteByNoteBookUuid(String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByNoteBookUuid.acquire();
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
      __preparedStmtOfDeleteNoteByNoteBookUuid.release(_stmt);
    }
  }

  @Override
  public void deleteNoteByMove(String day, String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByMove.acquire();
    int _argIndex = 1;
    if (day == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day);
    }
    _argIndex = 2;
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
      __preparedStmtOfDeleteNoteByMove.release(_stmt);
    }
  }

  @Override
  public void deleteNoteByTimeTypeAndNBUuid(int time_type, String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByTimeTypeAndNBUuid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time_type);
    _argIndex = 2;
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
      __preparedStmtOfDeleteNoteByTimeTypeAndNBUuid.release(_stmt);
    }
  }

  @Override
  public void updateNoteMove(String note_uuid, String day, String day_order, String notebook_uuid,
      int datediff_days) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteMove.acquire();
    int _argIndex = 1;
    if (day == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day);
    }
    _argIndex = 2;
    if (day_order == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day_order);
    }
    _argIndex = 3;
    if (notebook_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notebook_uuid);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, datediff_days);
    _argIndex = 5;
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
      __preparedStmtOfUpdateNoteMove.release(_stmt);
    }
  }

  @Override
  public void updateNoteLabel(String note_uuid, String label_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteLabel.acquire();
    int _argIndex = 1;
    if (label_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label_uuid);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateNoteLabel.release(_stmt);
    }
  }

  @Override
  public void updateNoteExpression(String note_uuid, String expression) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteExpression.acquire();
    int _argIndex = 1;
    if (expression == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expression);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateNoteExpression.release(_stmt);
    }
  }

  @Override
  public NoteModel select(String day, int time_type, String notebook_uuid) {
    // Left joins keep the note when no label or notebook row matches. In that case label_title and
    // notebook_name come back as null.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.time_type=? and n.day=? and n.notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The placeholders run time_type, day, notebook_uuid, so time_type is bound first even though
    // it is the method's second parameter.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 3;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name and throws if the column is absent. A renamed column
      // therefore fails here and is not read as the wrong field.
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndexOrThrow(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLocaltionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "localtion_detail");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
      final int _cursorIndexOfSunset = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final NoteModel _result;
      // Only the first row is read. If several notes share the day, time_type and notebook, the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NoteModel();
        _result.setNote_uuid(_cursor.getString(_cursorIndexOfNoteUuid));
        _result.setNotebook_uuid(_cursor.getString(_cursorIndexOfNotebookUuid));
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setDay(_cursor.getString(_cursorIndexOfDay));
        _result.setDay_order(_cursor.getString(_cursorIndexOfDayOrder));
        _result.setTime_type(_cursor.getInt(_cursorIndexOfTimeType));
        _result.setDatediff_days(_cursor.getInt(_cursorIndexOfDatediffDays));
        _result.setExpression(_cursor.getString(_cursorIndexOfExpression));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setCreate_device(_cursor.getString(_cursorIndexOfCreateDevice));
        _result.setUpdate_device(_cursor.getString(_cursorIndexOfUpdateDevice));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setLocaltion_detail(_cursor.getString(_cursorIndexOfLocaltionDetail));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setSunrise(_cursor.getString(_cursorIndexOfSunrise));
        _result.setSunset(_cursor.getString(_cursorIndexOfSunset));
        _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
        _result.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
        _result.setNotebook_name(_cursor.getString(_cursorIndexOfNotebookName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
