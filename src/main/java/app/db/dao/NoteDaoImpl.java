/*
 * Reads and writes rows of the note table through Room's SQLite layer. On the way in, NoteTb
 * values become bound statement parameters; on the way out, cursor rows become NoteModel,
 * LabelModel and NumModel objects. The constructor builds one insertion adapter and seven reusable
 * single-statement wrappers, all tied to the RoomDatabase passed in. The writing methods run their
 * statement between beginTransaction and endTransaction, so a thrown exception rolls the change
 * back. Each reading method runs a query, copies the rows into new objects and closes the cursor
 * in a finally block, whatever happens. Several reads join note with label, notebook and
 * note_child to add titles and layout; others return grouped counts for label lists.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public method first asks Room to confirm that no suspending transaction is active, then
 * does its work synchronously on the calling thread. Callers therefore decide the threading, and
 * the blocking cursor work happens inside the call.
 */
public final class NoteDaoImpl implements NoteDao {
  /**
   * Database that all statements, adapters and queries in this class are compiled against.
   * Transactions opened by the write methods are begun and ended on this same object.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole NoteTb as one row. The column list in its SQL and the parameter positions in
   * its bind method must stay in the same order.
   */
  public final EntityInsertionAdapter<NoteTb> __insertionAdapterOfNoteTb;

  /**
   * Shared statement that removes one note row by note_uuid; deleteByNoteUuid acquires it and
   * returns it when done.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNote;

  /**
   * Shared statement that removes every note row whose notebook_uuid equals its single parameter.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNotebook;

  /**
   * Shared statement that removes notes matching both a day value (parameter 1) and a
   * notebook_uuid (parameter 2).
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteDay;

  /**
   * Shared statement that removes notes matching both a time_type value (parameter 1) and a
   * notebook_uuid (parameter 2).
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteTimeType;

  /**
   * Shared statement that moves a note. Parameters 1 to 4 set day, day_order, notebook_uuid and
   * datediff_days, and parameter 5 selects the note by note_uuid.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDay;

  /**
   * Shared statement that sets label_uuid (parameter 1) on the note chosen by note_uuid (parameter
   * 2).
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLabel;

  /**
   * Shared statement that sets expression (parameter 1) on the note chosen by note_uuid (parameter
   * 2).
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateExpression;

  /**
   * Builds the adapter and the shared statements but runs no SQL. Each createQuery below only
   * supplies the text used when Room later compiles that statement.
   */
  public NoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT below and calls bind once per entity, so bind must fill
    // every one of the 23 placeholders.
    this.__insertionAdapterOfNoteTb = new EntityInsertionAdapter<NoteTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row clashing with an existing row on a unique or primary key
        // deletes the old row and stores this one. Inserting the same note again therefore acts as
        // an overwrite instead of failing.
        return "INSERT OR REPLACE INTO `note` (`note_uuid`,`notebook_uuid`,`temp_uuid`,`day`,`day_order`,`time_type`,`datediff_days`,`expression`,`label_uuid`,`create_device`,`update_device`,`country`,`province`,`city`,`localtion_detail`,`latitude`,`longitude`,`sunrise`,`sunset`,`weather`,`temperature`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity's fields to positions 1 to 23 in the column order of the INSERT. A null
      // string field is bound as SQL NULL instead of being passed to bindString. For example, a
      // note whose city is null stores NULL at position 14 and keeps the other columns as given.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTb value) {
        // Position 1 is note_uuid, the first column listed in the INSERT; the bind positions below
        // rise one per column in that same order.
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
        // time_type and datediff_days are written with bindLong and have no null branch, unlike
        // the string columns around them. Positions 6 and 7 always receive an integer.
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
        // The two timestamp columns are stored as text like every other non-integer column here,
        // so their format is whatever string the entity holds.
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
    // Each createQuery returns plain SQL with positional placeholders; the caller that acquires
    // the statement binds them by index starting at 1.
    this.__preparedStmtOfDeleteNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where note_uuid=? ";
        return _query;
      }
    };
    // With a null notebook_uuid bound, "notebook_uuid=?" compares against NULL, which SQL never
    // treats as equal, so no rows would be removed.
    this.__preparedStmtOfDeleteNotebook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where notebook_uuid=? ";
        return _query;
      }
    };
    // Both conditions must hold, so only notes of that day within that one notebook are deleted.
    this.__preparedStmtOfDeleteDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where day=? and notebook_uuid=?";
        return _query;
      }
    };
    // Deletes by time_type within a single notebook; notes in other notebooks with the same
    // time_type stay.
    this.__preparedStmtOfDeleteTimeType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note  where time_type=? and notebook_uuid=?";
        return _query;
      }
    };
    // Four columns change together so that a note moved to another day or notebook keeps its day,
    // day_order and datediff_days consistent in one statement.
    this.__preparedStmtOfUpdateDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note set day=?,day_order=?,notebook_uuid=? ,datediff_days=?  where note_uuid=?";
        return _query;
      }
    };
    // Changes only the label link; label rows themselves are untouched.
    this.__preparedStmtOfUpdateLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note set label_uuid=? where note_uuid=?";
        return _query;
      }
    };
    // Changes only the expression text of one note, selected by note_uuid.
    this.__preparedStmtOfUpdateExpression = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note set expression=? where note_uuid=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one note inside its own transaction. If the adapter throws, endTransaction
   * runs without the success mark and the write is rolled back.
   */
  @Override
  public void insert(final NoteTb note) {
    // Room's guard against being called inside a suspending transaction; it runs before any
    // database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, calls bind with this note, executes it and
      // returns the statement for reuse.
      __insertionAdapterOfNoteTb.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      // Closing in finally makes sure the transaction ends on both success and failure; only a
      // call that reached setTransactionSuccessful commits.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the note with the given note_uuid, if any, using the shared prepared statement so
   * repeated calls reuse one compiled DELETE.
   */
  @Override
  public void deleteByNoteUuid(final String note_uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back with release, which
    // the finally block below does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNote.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL, and "note_uuid=NULL" matches no row, so the call deletes
    // nothing instead of failing.
    if (note_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note_uuid);
    }
    // The statement is fully bound before the transaction starts, so the transaction covers only
    // the DELETE itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this delete's transaction is still open.
      __preparedStmtOfDeleteNote.release(_stmt);
    }
  }

  /**
   * Deletes every note whose uuid is in the list in a single statement. The SQL has one
   * placeholder per element, so it is compiled fresh on each call instead of using a shared
   * statement. A null list throws when its size is read.
   */
  @Override
  public void deleteByNoteUuids(final List<String> noteuuids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built as text, one "?" per uuid. For a list of 3 uuids the SQL becomes
    // "delete from note  where note_uuid in (?,?,? )", and the uuids are then bound to positions
    // 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note  where note_uuid in (");
    // The placeholder count is taken from the list now, so changing the list before the binding
    // loop below ends would put the count and the bound values out of step.
    final int _inputSize = noteuuids.size();
    // With an empty list no placeholders are appended, and the text is "in ( )".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // This statement belongs to this call alone and is closed in the finally block below, unlike
    // the shared statements that are released back.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in iteration order starting at position 1; a null element is bound as NULL and matches
    // no row.
    for (String _item : noteuuids) {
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
      // Closing the per-call statement frees its compiled program. An IOException from close is
      // discarded so it cannot hide the outcome of the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Runs a query supplied by the caller and maps only its first row to a NumModel. Columns are
   * looked up by name and may be missing: a query that returns "num" but no "note_child_title"
   * still yields a NumModel with just num set.
   */
  @Override
  public NumModel queryNumModel(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // The caller's query object is used as is and is not released here; its lifetime is the
    // caller's concern.
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // getColumnIndex returns -1 for a column the query does not produce, which the two checks
      // below use to skip that setter.
      final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndex(_cursor, "note_child_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final NumModel _result;
      // Only the first row is read; any further rows are ignored. With no rows at all the method
      // returns null instead of an empty model.
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        // A missing column leaves that field of the NumModel at whatever value the model starts
        // with.
        if (_cursorIndexOfNoteChildTitle != -1) {
          final String _tmpNoteChildTitle;
          _tmpNoteChildTitle = _cursor.getString(_cursorIndexOfNoteChildTitle);
          _result.setNote_child_title(_tmpNoteChildTitle);
        }
        if (_cursorIndexOfNum != -1) {
          final int _tmpNum;
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
          _result.setNum(_tmpNum);
        }
      } else {
        // An empty result gives null, so callers must check for null before reading the count.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts notes per distinct non-empty expression. Each LabelModel carries the expression as
   * label_title and its count as num, largest count first.
   */
  @Override
  public List<LabelModel> getLabelsByExpression() {
    // "expression!=''" drops both empty strings and NULLs, since a comparison with NULL is not
    // true. Ties in count sort by expression ascending. For example, expressions "a", "a", "b" and
    // "" give (2, "a") then (1, "b").
    final String _sql = "select count(1) as num,expression as label_title from note where expression!='' group by expression order by num desc,expression";
    // Pooled query object with zero bound arguments; it must be released after use, which the
    // finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      // The list is presized to the row count, and rows are appended in cursor order, so the SQL
      // ordering carries straight through to the result.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpLabelTitle;
        _tmpLabelTitle = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabelTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, so the query object is not
      // reused while its results are still open.
      _statement.release();
    }
  }

  /**
   * Groups notes by the first four characters of their day value and counts each group. The prefix
   * is returned as label_title and the count as num.
   */
  @Override
  public List<LabelModel> getLabelsByDay() {
    // substr(day,1,4) takes characters 1 to 4. Days "ABCD-1", "ABCD-2" and "WXYZ-1" form groups
    // ABCD with 2 and WXYZ with 1. Notes with a NULL day fall into one group with a NULL title.
    final String _sql = "select count(*) num, substr(day,1,4) as label_title  from note group by substr(day, 1, 4) order by day desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpLabelTitle;
        _tmpLabelTitle = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabelTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts notes that have both coordinates set to a non-empty, non-NULL string.
   */
  @Override
  public NumModel countLocated() {
    // A row with either longitude or latitude empty or NULL fails the WHERE clause and is not
    // counted.
    final String _sql = "select count(*) as num from note where longitude!='' and latitude!='' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      // An aggregate without GROUP BY yields one row even when nothing matches, so the model is
      // built with num 0 in that case.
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

  /**
   * Returns the first note found for the given day in the given notebook, as a NoteModel without
   * the joined title or layout fields. The query has no ORDER BY, so when several notes match, the
   * one returned is not fixed by the SQL.
   */
  @Override
  public NoteModel getNoteByDayAndNotebook(final String day, final String notebook_uuid) {
    final String _sql = "select * from note where day=? and notebook_uuid=?";
    // Two placeholders, bound in order: day at position 1 and notebook_uuid at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null day or notebook_uuid is bound as NULL, which matches no row, so the method then
    // returns null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and it is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before reading rows. getColumnIndexOrThrow
      // raises an error if the note table lacks any of these columns instead of silently returning
      // blanks.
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
      final NoteModel _result;
      // Only the first row is mapped; no match returns null rather than an empty model.
      if(_cursor.moveToFirst()) {
        _result = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _result.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _result.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
        _result.setDay_order(_tmpDay_order);
        // getInt reads the two integer columns; a NULL there comes back as 0 from SQLite's cursor,
        // unlike getString, which returns null.
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _result.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
        _result.setDatediff_days(_tmpDatediff_days);
        final String _tmpExpression;
        _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        _result.setExpression(_tmpExpression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpCreate_device;
        _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
        _result.setCreate_device(_tmpCreate_device);
        final String _tmpUpdate_device;
        _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
        _result.setUpdate_device(_tmpUpdate_device);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpLocaltion_detail;
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
        _result.setLocaltion_detail(_tmpLocaltion_detail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpSunrise;
        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        _result.setSunrise(_tmpSunrise);
        final String _tmpSunset;
        _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
        _result.setSunset(_tmpSunset);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
        final String _tmpTemperature;
        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        _result.setTemperature(_tmpTemperature);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists notes that have a note_child entry with the given title and non-empty content_h5. Each
   * note carries its label title and its notebook's name and layout. orderdesc chooses descending
   * or ascending order by day_order, then note_uuid.
   */
  @Override
  public List<NoteModel> getNotesByChildTitle(final String note_child_title, final boolean orderdesc) {
    // The filters on nc in WHERE make the note_child join act as an inner join. A note with two
    // matching note_child rows appears twice. Label and notebook columns come back NULL when no
    // matching row exists in those tables.
    final String _sql = "select n.*,l.label_title,nb.notebook_name,nb.note_layout from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title=? and nc.content_h5!=''  order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    // Five placeholders: the title, then the same order flag four times, because each "?" is a
    // separate positional parameter even where the SQL text repeats the flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (note_child_title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, note_child_title);
    }
    _argIndex = 2;
    // orderdesc becomes 1 or 0. With 1, the first and third CASE expressions yield day_order and
    // note_uuid for a descending sort, while the ascending ones yield NULL for every row and have
    // no effect. With 0 the roles swap.
    final int _tmp = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    final int _tmp_2 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    final int _tmp_3 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    // All parameters are bound before the guard and the query, so the pooled statement is complete
    // when the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These names come from n.*; if label, notebook or note_child ever gained a column with one
      // of these names, lookup by name could pick up a different column.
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
      // The three joined columns are resolved the same way and are required to exist in the
      // result, even though their values may be NULL per row.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      // One NoteModel per cursor row, in query order; with no match the list is empty.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
        _item.setDay_order(_tmpDay_order);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
        _item.setDatediff_days(_tmpDatediff_days);
        final String _tmpExpression;
        _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        _item.setExpression(_tmpExpression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _item.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpCreate_device;
        _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
        _item.setCreate_device(_tmpCreate_device);
        final String _tmpUpdate_device;
        _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
        _item.setUpdate_device(_tmpUpdate_device);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpLocaltion_detail;
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
        _item.setLocaltion_detail(_tmpLocaltion_detail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSunrise;
        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        _item.setSunrise(_tmpSunrise);
        final String _tmpSunset;
        _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
        _item.setSunset(_tmpSunset);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item.setWeather(_tmpWeather);
        final String _tmpTemperature;
        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        // These three fields exist only because of the joins and are left unset by
        // getNoteByDayAndNotebook, which reads from note alone.
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        final String _tmpNote_layout;
        _tmpNote_layout = _cursor.getString(_cursorIndexOfNoteLayout);
        _item.setNote_layout(_tmpNote_layout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the notes that link to one label, newest day_order first, with the same joined label,
   * notebook and layout fields as the title query.
   */
  @Override
  public List<NoteModel> getNotesByLabel(final String labeluuid) {
    // The sort is fixed at day_order descending, with no second key, so notes sharing a day_order
    // have no set order between them.
    final String _sql = "select n.*,l.label_title,nb.notebook_name,nb.note_layout from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.label_uuid=?  order by n.day_order desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null label uuid is bound as NULL and matches nothing, so notes without a label cannot be
    // fetched through this method.
    if (labeluuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labeluuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      // Rows are mapped field by field into new NoteModel objects, in the same way as the title
      // query.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
        _item.setDay_order(_tmpDay_order);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
        _item.setDatediff_days(_tmpDatediff_days);
        final String _tmpExpression;
        _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        _item.setExpression(_tmpExpression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _item.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpCreate_device;
        _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
        _item.setCreate_device(_tmpCreate_device);
        final String _tmpUpdate_device;
        _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
        _item.setUpdate_device(_tmpUpdate_device);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpLocaltion_detail;
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
        _item.setLocaltion_detail(_tmpLocaltion_detail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSunrise;
        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        _item.setSunrise(_tmpSunrise);
        final String _tmpSunset;
        _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
        _item.setSunset(_tmpSunset);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item.setWeather(_tmpWeather);
        final String _tmpTemperature;
        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        final String _tmpNote_layout;
        _tmpNote_layout = _cursor.getString(_cursorIndexOfNoteLayout);
        _item.setNote_layout(_tmpNote_layout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists notes whose day value starts with the given four characters, with joined label, notebook
   * and layout fields. The same two-key sort is chosen by orderdesc as in the title query.
   */
  @Override
  public List<NoteModel> getNotesByYear(final String year, final boolean orderdesc) {
    // The year is compared against substr(n.day, 1, 4), the grouping key that getLabelsByDay
    // produces. A label_title taken from that list therefore selects exactly the notes it counted.
    final String _sql = "select n.*,l.label_title,nb.notebook_name,nb.note_layout from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where substr(n.day, 1, 4)=? order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A year value whose length is not four can never equal a four-character prefix, so it returns
    // an empty list. A null year behaves the same way.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    // The flag is bound at positions 2 to 5 to feed the four CASE expressions; see the explanation
    // for the title query.
    final int _tmp = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    final int _tmp_2 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 5;
    final int _tmp_3 = orderdesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
        _item.setDay_order(_tmpDay_order);
        final int _tmpTime_type;
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
        _item.setDatediff_days(_tmpDatediff_days);
        final String _tmpExpression;
        _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        _item.setExpression(_tmpExpression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _item.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpCreate_device;
        _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
        _item.setCreate_device(_tmpCreate_device);
        final String _tmpUpdate_device;
        _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
        _item.setUpdate_device(_tmpUpdate_device);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpLocaltion_detail;
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
        _item.setLocaltion_detail(_tmpLocaltion_detail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSunrise;
        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        _item.setSunrise(_tmpSunrise);
        final String _tmpSunset;
        _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
        _item.setSunset(_tmpSunset);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item.setWeather(_tmpWeather);
        final String _tmpTemperature;
        _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        final String _tmpNote_layout;
        _tmpNote_layout = _cursor.getString(_cursorIndexOfNoteLayout);
        _item.setNote_layout(_tmpNote_layout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to four note_child titles with the most entries that have non-empty content, as
   * LabelModel items with the title and its count.
   */
  @Override
  public List<LabelModel> getTopChildTitles() {
    // Reads note_child, not note. "limit 4" caps the result, and ties in count are broken by title
    // ascending, so the cut at four is stable.
    final String _sql = "select note_child_title as label_title,count(1) as num from note_child where content_h5!='' group by note_child_title order by num desc,note_child_title limit 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // Here label_title is read before num, matching the column order of this SELECT; the mapping
      // works by name, so the order does not affect the result.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final String _tmpLabelTitle;
        _tmpLabelTitle = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabelTitle);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts how many different note_child titles have non-empty content, returned in NumModel.num.
   */
  @Override
  public NumModel countChildTitles() {
    // count(distinct ...) skips NULL titles, so a note_child row with content but no title adds
    // nothing.
    final String _sql = "select count(distinct note_child_title) as num from note_child where content_h5!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      // As with countLocated, the aggregate yields one row, so an empty table gives a model with
      // num 0.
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
}
