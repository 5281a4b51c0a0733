/*
 * Implements the note data-access interface on a RoomDatabase. Each call becomes one SQL statement
 * against the note table and its neighbours: label, notebook, note_child, template, template_child
 * and notebook_temp. Some writes reuse a compiled statement held in a field. Writes whose SQL text
 * depends on a list size compile one per call instead. Every write runs in its own transaction
 * that commits only when the statement returns without throwing. Most reads bind arguments into a
 * pooled query, copy each cursor row into a model object, then close the cursor and return the
 * query to the pool in a finally block; two template reads return self-refreshing LiveData
 * instead, and four reads take a caller-built SupportSQLiteQuery and copy only the columns it
 * returns.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TemplateAllModel;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned once in the constructor, and no method keeps state between
 * calls. The effect of each call therefore depends only on its arguments and on what the database
 * holds at that moment. The public methods fall into three groups: transactional writes, reads
 * through pooled queries, and reads through queries the caller supplies.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // Database handle that every method goes through. It opens and ends transactions, compiles the
  // per-call statements, runs cursors and supplies the invalidation tracker behind the LiveData
  // reads.
  private final RoomDatabase __db;

  // Writes whole NoteTb rows using the INSERT OR REPLACE text and the column-to-placeholder
  // mapping defined in the constructor. Both insert overloads share it.
  private final EntityInsertionAdapter<NoteTb> __insertionAdapterOfNoteTb;

  // Reusable DELETE keyed on a single note_uuid. It is acquired and released around each
  // deleteNoteByNoteUuid(String) call, so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByNoteUuid;

  // Reusable DELETE that removes every note whose notebook_uuid equals the bound value; used by
  // deleteNoteByNoteBookUuid(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByNoteBookUuid;

  // Reusable DELETE that matches both a day and a notebook_uuid; used by deleteNoteByMove. A row
  // goes only when both conditions hold.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByMove;

  // Reusable DELETE that matches a numeric time_type together with a notebook_uuid; used by
  // deleteNoteByTimeTypeAndNBUuid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteByTimeTypeAndNBUuid;

  // Reusable UPDATE that rewrites day, day_order, notebook_uuid and datediff_days of one note in a
  // single statement. The four values therefore change together or not at all.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteMove;

  // Reusable UPDATE that replaces only the label_uuid of the note matched by note_uuid; every
  // other column keeps its value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteLabel;

  // Reusable UPDATE that replaces only the expression of the note matched by note_uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteExpression;

  // Only SQL text and binding logic are supplied here. The Room base classes compile each
  // statement from createQuery when it is first needed, so constructing this object does not run
  // any SQL against the database.
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the insert SQL with the bind method below. For each entity it
    // binds the values into its compiled statement and executes it, and it reuses that statement
    // between calls while it is free.
    this.__insertionAdapterOfNoteTb = new EntityInsertionAdapter<NoteTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that would break a uniqueness constraint
        // of the note table before writing the new row. Inserting a NoteTb whose key already
        // exists therefore overwrites the stored note instead of failing. The 23 columns are
        // listed in the same order as the placeholders, so adding a column means changing this
        // list, the placeholder count and bind together.
        return "INSERT OR REPLACE INTO `note` (`note_uuid`,`notebook_uuid`,`temp_uuid`,`day`,`day_order`,`time_type`,`datediff_days`,`expression`,`label_uuid`,`create_device`,`update_device`,`country`,`province`,`city`,`localtion_detail`,`latitude`,`longitude`,`sunrise`,`sunset`,`weather`,`temperature`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTb value) {
        // note_uuid goes to placeholder 1. A note stored with a NULL note_uuid can never be
        // reached by the delete and update statements here, because they all compare note_uuid
        // with =, and = against NULL is never true.
        if (value.getNote_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNote_uuid());
        }
        // notebook_uuid goes to placeholder 2. The joined readers match notebook rows on this
        // column, so a NULL here leaves notebook_name null in their results.
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotebook_uuid());
        }
        // temp_uuid goes to placeholder 3. It is stored here, but no note query in this class
        // filters on it.
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemp_uuid());
        }
        // day goes to placeholder 4. Most readers filter on this text or compare it against a
        // range as strings, so the string form chosen by callers decides how those range queries
        // behave.
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        // day_order goes to placeholder 5. It is the sort key for the timeline, list, mood, label
        // and search readers.
        if (value.getDay_order() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay_order());
        }
        // time_type is bound with bindLong and no null check, so this path never writes NULL to
        // column 6. For example, a value of 1 stores the integer 1.
        stmt.bindLong(6, value.getTime_type());
        // datediff_days is bound the same way, as an integer in column 7 with no NULL path.
        // selectAllDays later reads these values back as distinct numbers.
        stmt.bindLong(7, value.getDatediff_days());
        // expression goes to placeholder 8. The mood readers match on it exactly, and the
        // expression statistics skip rows where it is NULL or empty.
        if (value.getExpression() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpression());
        }
        // label_uuid goes to placeholder 9. The joined readers match label rows on it, so a NULL
        // or an unknown id leaves label_title null.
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
        // Placeholders 12 to 15 take the location text exactly as given; no query here filters on
        // country, province or city.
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
        // The property and column are spelled localtion_detail, and the SQL, the adapter and every
        // reader use that exact spelling. All of them must change together.
        if (value.getLocaltion_detail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocaltion_detail());
        }
        // Coordinates are bound as strings, not numbers. The map queries further down treat an
        // empty string or NULL in either coordinate as "no location".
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
        // Weather and temperature are also bound as text and are never compared or filtered on by
        // this class.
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
        // Creation and update times are bound as text like every other non-numeric property. No
        // formatting happens here, so any ordering on them depends on the string format callers
        // choose.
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
        // The only placeholder takes the note id from deleteNoteByNoteUuid(String). This text is
        // fixed, unlike the list overload further down, which builds its IN clause on each call.
        final String _query = "delete from note  where note_uuid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByNoteBookUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all notes of one notebook in one statement. When no row matches, it completes
        // without error and deletes nothing.
        final String _query = "delete from note  where notebook_uuid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByMove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the day string and placeholder 2 the notebook id. A row is deleted only
        // when both are equal, so notes on the same day in other notebooks stay.
        final String _query = "delete from note  where day=? and notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteByTimeTypeAndNBUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes an integer time_type and placeholder 2 a notebook id. For example,
        // time_type 1 with notebook X removes every time_type 1 note of X, across all days.
        final String _query = "delete from note  where time_type=? and notebook_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteMove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is day, day_order, notebook_uuid, datediff_days, then note_uuid in
        // the WHERE clause. updateNoteMove receives note_uuid as its first parameter, so it binds
        // its arguments out of parameter order to match this text.
        final String _query = "update note set day=?,day_order=?,notebook_uuid=? ,datediff_days=?  where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new label id and placeholder 2 the note id. Binding NULL for the
        // label clears the note's label, and the joined readers then return a null label_title.
        final String _query = "update note set label_uuid=? where note_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteExpression = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new expression text and placeholder 2 the note id. Binding NULL
        // clears the stored expression.
        final String _query = "update note set expression=? where note_uuid=?";
        return _query;
      }
    };
  }

  // Writes one note in its own transaction; if a note with the same key already exists, the OR
  // REPLACE clause overwrites it.
  @Override
  public void insert(NoteTb vo) {
    // Room throws here if this blocking call runs inside a suspending, coroutine-based
    // transaction. Every blocking method in this class starts with the same check before touching
    // the database.
    __db.assertNotSuspendingTransaction();
    // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order.
    // endTransaction commits only when setTransactionSuccessful ran, so an exception from insert
    // skips that call and the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTb.insert(vo);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits after a successful write and rolls back after a failed one.
      // It also frees the connection for other callers.
      __db.endTransaction();
    }
  }

  // Writes all notes in one transaction. The adapter binds and executes its statement once per
  // element, and if any element throws, none of the list is committed. An empty list opens and
  // commits a transaction that changes nothing.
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

  // Deletes the notes whose note_uuid equals the argument, reusing the shared compiled DELETE.
  @Override
  public void deleteNoteByNoteUuid(String note_uuid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be returned with release in the
    // finally block below. Otherwise, later calls would have to compile fresh statements instead
    // of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByNoteUuid.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction starts. A null id is bound as SQL NULL, and since
    // note_uuid = NULL is never true, such a call deletes nothing.
    if (note_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note_uuid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed. That count is not passed back
      // because the method returns void, so callers cannot tell from here whether the note
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction, whether the delete succeeded or threw. The statement
      // therefore goes back for reuse on every path.
      __preparedStmtOfDeleteNoteByNoteUuid.release(_stmt);
    }
  }

  // Deletes every note that belongs to one notebook, in a single transaction.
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
      // One statement removes all matching rows at once. If it throws partway, the rollback in
      // endTransaction restores every row it had already removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteByNoteBookUuid.release(_stmt);
    }
  }

  // Removes every note that has both the given day and the given notebook_uuid, in one
  // transaction. Nothing is moved or re-inserted by this method itself.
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
    // _argIndex is set explicitly for each placeholder rather than incremented, so the index of
    // each value is plain to see: 1 is day and 2 is notebook_uuid.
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
      // Like the other shared-statement writes, the statement is released only after the
      // transaction has ended.
      __preparedStmtOfDeleteNoteByMove.release(_stmt);
    }
  }

  // Deletes all notes of one time_type within one notebook, whatever their day.
  @Override
  public void deleteNoteByTimeTypeAndNBUuid(int time_type, String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteByTimeTypeAndNBUuid.acquire();
    int _argIndex = 1;
    // time_type is an int and goes straight to bindLong; only the notebook id needs the null
    // branch.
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

  // Moves a note by rewriting its day, day_order, notebook_uuid and datediff_days in one UPDATE.
  // Columns outside that list, such as expression or label_uuid, keep their values.
  @Override
  public void updateNoteMove(String note_uuid, String day, String day_order, String notebook_uuid,
      int datediff_days) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteMove.acquire();
    // Arguments are bound in SQL placeholder order, not parameter order: day to 1, day_order to 2,
    // notebook_uuid to 3, datediff_days to 4, and note_uuid, the first parameter, to 5. Swapping
    // any of these would update the wrong columns or match the wrong row.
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
    // datediff_days is an int, so it is bound with bindLong and never becomes NULL.
    _stmt.bindLong(_argIndex, datediff_days);
    _argIndex = 5;
    // note_uuid is bound last because it feeds the WHERE clause. A null id matches no row, and the
    // update then changes nothing.
    if (note_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note_uuid);
    }
    __db.beginTransaction();
    try {
      // Runs the UPDATE inside the transaction opened just above. If it throws, endTransaction
      // rolls back and release still runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoteMove.release(_stmt);
    }
  }

  // Points one note at a different label, or at none when label_uuid is null.
  @Override
  public void updateNoteLabel(String note_uuid, String label_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteLabel.acquire();
    int _argIndex = 1;
    // The label id comes first because the SET clause comes before WHERE in the SQL text.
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

  // Replaces the expression text of one note. Passing null stores SQL NULL, which the expression
  // statistics and mood lists further down leave out.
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

  // Reads the one note matching a notebook, a day and a time_type, together with its label title
  // and notebook name. Returns null when no row matches.
  @Override
  public NoteModel select(String day, int time_type, String notebook_uuid) {
    // The LEFT JOINs keep a note even when its label_uuid or notebook_uuid finds no match;
    // label_title and notebook_name then come back NULL and are copied as null Strings. The WHERE
    // clause names n.time_type first, so the placeholder order is time_type, day, notebook_uuid.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.time_type=? and n.day=? and n.notebook_uuid=?";
    // Takes a pooled query object sized for three arguments. It goes back to the pool through
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // time_type fills placeholder 1 even though day is the first parameter, to match the order of
    // the conditions in the SQL.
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
    // Runs the query without copying the cursor (maybeCopy is false) and without a cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per call, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException when a name is missing from the result, so renaming a note
      // column without updating these names fails here at run time.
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
      // label_title and notebook_name come from the joined tables, not from note. They exist as
      // columns even when the join found no row, so these lookups do not throw for unlabelled
      // notes.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final NoteModel _result;
      // Only the first row is read. The query has no ORDER BY, so if several notes share this day,
      // notebook and time_type, SQLite decides which one is returned; selectList below returns all
      // of them.
      if(_cursor.moveToFirst()) {
        _result = new NoteModel();
        _result.setNote_uuid(_cursor.getString(_cursorIndexOfNoteUuid));
        _result.setNotebook_uuid(_cursor.getString(_cursorIndexOfNotebookUuid));
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setDay(_cursor.getString(_cursorIndexOfDay));
        _result.setDay_order(_cursor.getString(_cursorIndexOfDayOrder));
        // Android cursors return 0 from getInt for a NULL value, so a NULL time_type or
        // datediff_days becomes 0 in the model.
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
        // When no note matches, the method returns null rather than an empty model, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and bindings as select, but it returns every matching note instead of only the
  // first. The result is a list that is empty, never null, when nothing matches.
  @Override
  public List<NoteModel> selectList(String day, int timeType, String notebook_uuid) {
    // The SQL is identical to the text in select, so the two readers agree on which notes match
    // only while they are edited together.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.time_type=? and n.day=? and n.notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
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
      // getCount sizes the list up front. Each pass through the loop builds one NoteModel and
      // appends it, so the list follows the cursor order.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      // The cursor starts before the first row. An empty result skips the loop and returns the
      // empty list.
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
        _result.add(_item);
      }
      // The returned list is a new ArrayList that the caller owns. It holds plain model objects
      // and no reference to the cursor, which the finally block closes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every note in the database, across all notebooks and time types, with label title and
  // notebook name, sorted by ascending day_order.
  @Override
  public List<NoteModel> selectTimeLineData() {
    // There is no WHERE clause, so the result grows with the whole table. ORDER BY day_order has
    // no tiebreak, so SQLite chooses the order of notes with equal day_order.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid order by day_order";
    // Zero arguments. The pooled query is still acquired and released, so it follows the same
    // lifecycle as the reads that take parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Same row-to-model copy as selectList: 25 columns per row, the last two from the label and
      // notebook joins.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as selectTimeLineData, but with day_order descending so the largest value comes first.
  // Rows with equal day_order still have no defined order.
  @Override
  public List<NoteModel> selectTimeLineDataDesc() {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid order by day_order desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one note per distinct day, taken from time_type 1 notes whose day lies between
  // start_day and end_day, with both ends included.
  @Override
  public List<NoteModel> selectDataByDate(String start_day, String end_day) {
    // day is compared as text. The range acts as a date range only when the stored strings sort in
    // date order, as a fixed-width year-month-day form does. GROUP BY day with SELECT * and no
    // aggregate makes SQLite take the columns of some single row from each day's group.
    final String _sql = "select * from note  where time_type=1 and day>=? and day<=? group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as NULL, and day >= NULL is never true, so a null start or end returns
    // an empty list.
    if (start_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_day);
    }
    _argIndex = 2;
    if (end_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_day);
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
      // This query selects only note columns, so label_title and notebook_name are never set and
      // stay at the NoteModel defaults.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of the template child rows linked to a notebook and time_type through
  // notebook_temp. The query runs when the LiveData is observed, and runs again after any change
  // to template_child or notebook_temp.
  @Override
  public LiveData<List<TemplateChildTb>> selectTemplate(final String notebook_uuid,
      final int time_type) {
    // The WHERE clause tests nt columns, and a template_child with no notebook_temp row has NULL
    // there. So despite the LEFT JOIN, only children linked to this notebook and time_type come
    // back. A child appears once for each notebook_temp row that matches.
    final String _sql = "select tc.* from template_child tc left join notebook_temp nt on tc.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=?";
    // The pooled query is acquired once here and kept for the whole life of the LiveData. Every
    // re-run of call() reuses the same bound arguments, so the notebook and time_type cannot
    // change after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    // createLiveData watches the two named tables, and the false flag means call() is not wrapped
    // in a transaction. A write to either table invalidates the result, and call() runs again on
    // Room's background executor while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"template_child",
        "notebook_temp"}, false, new Callable<List<TemplateChildTb>>() {
      @Override
      public List<TemplateChildTb> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because this code runs on Room's
        // executor thread rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
          final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
          final int _cursorIndexOfTempChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_title");
          final int _cursorIndexOfTempChildContent = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content");
          final int _cursorIndexOfTempChildContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5");
          final int _cursorIndexOfTempChildContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5_noimg");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Each run builds a fresh list, which becomes the LiveData's next value; earlier lists
          // handed to observers are not modified.
          final List<TemplateChildTb> _result = new ArrayList<TemplateChildTb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateChildTb _item;
            _item=new TemplateChildTb();
            final String _tmpTemp_child_uuid;
            _tmpTemp_child_uuid=_cursor.getString(_cursorIndexOfTempChildUuid);
            _item.setTemp_child_uuid(_tmpTemp_child_uuid);
            final String _tmpTemp_uuid;
            _tmpTemp_uuid=_cursor.getString(_cursorIndexOfTempUuid);
            _item.setTemp_uuid(_tmpTemp_uuid);
            final String _tmpTemp_child_title;
            _tmpTemp_child_title=_cursor.getString(_cursorIndexOfTempChildTitle);
            _item.setTemp_child_title(_tmpTemp_child_title);
            final String _tmpTemp_child_content;
            _tmpTemp_child_content=_cursor.getString(_cursorIndexOfTempChildContent);
            _item.setTemp_child_content(_tmpTemp_child_content);
            final String _tmpTemp_child_content_h5;
            _tmpTemp_child_content_h5=_cursor.getString(_cursorIndexOfTempChildContentH5);
            _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
            final String _tmpTemp_child_content_h5_noimg;
            _tmpTemp_child_content_h5_noimg=_cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
            _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
            final int _tmpOrder_by;
            // order_by is copied as an int. This query has no ORDER BY, so the list is not sorted
            // by this column.
            _tmpOrder_by=_cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrder_by(_tmpOrder_by);
            final String _tmpCreate_time;
            _tmpCreate_time=_cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final String _tmpUpdate_time;
            _tmpUpdate_time=_cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query stays acquired because later
          // invalidations call call() again with it.
          _cursor.close();
        }
      }

      // finalize releases the pooled query when this callable is garbage collected, which can
      // happen only after the LiveData holding it is no longer referenced. The release therefore
      // happens at an unpredictable time, not when observers detach.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of templates joined with their children, their label and the notebook_temp
  // link, for one notebook and time_type, ordered by the child's order_by. It refreshes when any
  // of the four tables changes.
  @Override
  public LiveData<List<TemplateAllModel>> selectTemplateByNotebookIdandTiemtype(
      final String notebook_uuid, final int time_type) {
    // SELECT * across four tables yields several columns that share a name, such as temp_uuid,
    // label_uuid, create_time and update_time. The WHERE on nt keeps only rows whose child is
    // linked to this notebook and time_type. A template with no children yields no row at all,
    // because nt is joined through tc.
    final String _sql = "select * from template t left join template_child tc on t.temp_uuid=tc.temp_uuid left join label l on t.label_uuid=l.label_uuid left join notebook_temp nt on tc.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=? order by tc.order_by";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    // label is watched as well, so renaming a label re-runs the query and observers receive the
    // new label_title.
    return __db.getInvalidationTracker().createLiveData(new String[]{"template",
        "template_child", "label", "notebook_temp"}, false, new Callable<List<TemplateAllModel>>() {
      @Override
      public List<TemplateAllModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name lookups below repeat for temp_uuid, create_time, update_time and label_uuid.
          // Each repeat asks the cursor for the same name and gets whatever single index the
          // cursor reports for it.
          final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
          final int _cursorIndexOfTempTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_title");
          final int _cursorIndexOfTempExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_expression");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
          final int _cursorIndexOfTempUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
          final int _cursorIndexOfTempChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_title");
          final int _cursorIndexOfTempChildContent = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content");
          final int _cursorIndexOfTempChildContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5");
          final int _cursorIndexOfTempChildContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5_noimg");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
          final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfLabelUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
          final int _cursorIndexOfCreateTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfTempUuid_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
          final int _cursorIndexOfCreateTime_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<TemplateAllModel> _result = new ArrayList<TemplateAllModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateAllModel _item;
            _item=new TemplateAllModel();
            final String _tmpTemp_uuid;
            _tmpTemp_uuid=_cursor.getString(_cursorIndexOfTempUuid);
            _item.setTemp_uuid(_tmpTemp_uuid);
            final String _tmpTemp_title;
            _tmpTemp_title=_cursor.getString(_cursorIndexOfTempTitle);
            _item.setTemp_title(_tmpTemp_title);
            final String _tmpTemp_expression;
            _tmpTemp_expression=_cursor.getString(_cursorIndexOfTempExpression);
            _item.setTemp_expression(_tmpTemp_expression);
            final String _tmpLabel_uuid;
            _tmpLabel_uuid=_cursor.getString(_cursorIndexOfLabelUuid);
            _item.setLabel_uuid(_tmpLabel_uuid);
            final int _tmpIs_default;
            _tmpIs_default=_cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpIs_sys;
            _tmpIs_sys=_cursor.getInt(_cursorIndexOfIsSys);
            _item.setIs_sys(_tmpIs_sys);
            final String _tmpCreate_time;
            _tmpCreate_time=_cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final String _tmpUpdate_time;
            _tmpUpdate_time=_cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final String _tmpTemp_child_uuid;
            _tmpTemp_child_uuid=_cursor.getString(_cursorIndexOfTempChildUuid);
            _item.setTemp_child_uuid(_tmpTemp_child_uuid);
            final String _tmpTemp_uuid_1;
            _tmpTemp_uuid_1=_cursor.getString(_cursorIndexOfTempUuid_1);
            // setTemp_uuid is called three times per row, and the create_time and update_time
            // setters four times each. The last call before add decides the value the model keeps.
            _item.setTemp_uuid(_tmpTemp_uuid_1);
            final String _tmpTemp_child_title;
            _tmpTemp_child_title=_cursor.getString(_cursorIndexOfTempChildTitle);
            _item.setTemp_child_title(_tmpTemp_child_title);
            final String _tmpTemp_child_content;
            _tmpTemp_child_content=_cursor.getString(_cursorIndexOfTempChildContent);
            _item.setTemp_child_content(_tmpTemp_child_content);
            final String _tmpTemp_child_content_h5;
            _tmpTemp_child_content_h5=_cursor.getString(_cursorIndexOfTempChildContentH5);
            _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
            final String _tmpTemp_child_content_h5_noimg;
            _tmpTemp_child_content_h5_noimg=_cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
            _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
            final int _tmpOrder_by;
            _tmpOrder_by=_cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrder_by(_tmpOrder_by);
            final String _tmpCreate_time_1;
            _tmpCreate_time_1=_cursor.getString(_cursorIndexOfCreateTime_1);
            _item.setCreate_time(_tmpCreate_time_1);
            final String _tmpUpdate_time_1;
            _tmpUpdate_time_1=_cursor.getString(_cursorIndexOfUpdateTime_1);
            _item.setUpdate_time(_tmpUpdate_time_1);
            final String _tmpLabel_uuid_1;
            _tmpLabel_uuid_1=_cursor.getString(_cursorIndexOfLabelUuid_1);
            _item.setLabel_uuid(_tmpLabel_uuid_1);
            final String _tmpLabel_title;
            _tmpLabel_title=_cursor.getString(_cursorIndexOfLabelTitle);
            _item.setLabel_title(_tmpLabel_title);
            final String _tmpCreate_time_2;
            _tmpCreate_time_2=_cursor.getString(_cursorIndexOfCreateTime_2);
            _item.setCreate_time(_tmpCreate_time_2);
            final String _tmpUpdate_time_2;
            _tmpUpdate_time_2=_cursor.getString(_cursorIndexOfUpdateTime_2);
            _item.setUpdate_time(_tmpUpdate_time_2);
            final String _tmpTemp_uuid_2;
            _tmpTemp_uuid_2=_cursor.getString(_cursorIndexOfTempUuid_2);
            _item.setTemp_uuid(_tmpTemp_uuid_2);
            final String _tmpCreate_time_3;
            _tmpCreate_time_3=_cursor.getString(_cursorIndexOfCreateTime_3);
            _item.setCreate_time(_tmpCreate_time_3);
            final String _tmpUpdate_time_3;
            _tmpUpdate_time_3=_cursor.getString(_cursorIndexOfUpdateTime_3);
            _item.setUpdate_time(_tmpUpdate_time_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in selectTemplate: the query is released only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the template assigned to a notebook and time_type, with its label title, or null when
  // none is assigned.
  @Override
  public TemplateModel selectTemplateByIdAndtype(String notebook_uuid, int time_type) {
    // The link runs from template to notebook_temp on temp_uuid, and the WHERE on nt turns the
    // LEFT JOIN into a filter, so unlinked templates never match. Only template columns plus
    // label_title are selected, which is why temp_description and temp_image_url can be looked up
    // by name below.
    final String _sql = "select t.*,l.label_title from template t left join label l on t.label_uuid=l.label_uuid left join notebook_temp nt on t.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfTempTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_title");
      final int _cursorIndexOfTempExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_expression");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTempDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_description");
      final int _cursorIndexOfTempImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_image_url");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final TemplateModel _result;
      // Only the first row is read. When several templates are linked to the same notebook and
      // time_type, the SQL does not fix which one is returned, since it has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new TemplateModel();
        final String _tmpTemp_uuid;
        _tmpTemp_uuid=_cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_title;
        _tmpTemp_title=_cursor.getString(_cursorIndexOfTempTitle);
        _result.setTemp_title(_tmpTemp_title);
        final String _tmpTemp_expression;
        _tmpTemp_expression=_cursor.getString(_cursorIndexOfTempExpression);
        _result.setTemp_expression(_tmpTemp_expression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid=_cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final int _tmpIs_default;
        _tmpIs_default=_cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpIs_sys;
        _tmpIs_sys=_cursor.getInt(_cursorIndexOfIsSys);
        _result.setIs_sys(_tmpIs_sys);
        final String _tmpCreate_time;
        _tmpCreate_time=_cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time=_cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final String _tmpTemp_description;
        _tmpTemp_description=_cursor.getString(_cursorIndexOfTempDescription);
        _result.setTemp_description(_tmpTemp_description);
        final String _tmpTemp_image_url;
        _tmpTemp_image_url=_cursor.getString(_cursorIndexOfTempImageUrl);
        _result.setTemp_image_url(_tmpTemp_image_url);
        final String _tmpLabel_title;
        _tmpLabel_title=_cursor.getString(_cursorIndexOfLabelTitle);
        _result.setLabel_title(_tmpLabel_title);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released here on every path, unlike the LiveData variants, which keep
      // theirs until finalization.
      _statement.release();
    }
  }

  // Blocking counterpart of selectTemplate: same SQL and bindings, but it runs once on the calling
  // thread and returns a plain list, empty when nothing is linked.
  @Override
  public List<TemplateChildTb> selectTemplateChild(String notebook_uuid, int time_type) {
    final String _sql = "select tc.* from template_child tc left join notebook_temp nt on tc.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfTempChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_title");
      final int _cursorIndexOfTempChildContent = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content");
      final int _cursorIndexOfTempChildContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5");
      final int _cursorIndexOfTempChildContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5_noimg");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TemplateChildTb> _result = new ArrayList<TemplateChildTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateChildTb _item;
        _item=new TemplateChildTb();
        final String _tmpTemp_child_uuid;
        _tmpTemp_child_uuid=_cursor.getString(_cursorIndexOfTempChildUuid);
        _item.setTemp_child_uuid(_tmpTemp_child_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid=_cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_child_title;
        _tmpTemp_child_title=_cursor.getString(_cursorIndexOfTempChildTitle);
        _item.setTemp_child_title(_tmpTemp_child_title);
        final String _tmpTemp_child_content;
        _tmpTemp_child_content=_cursor.getString(_cursorIndexOfTempChildContent);
        _item.setTemp_child_content(_tmpTemp_child_content);
        final String _tmpTemp_child_content_h5;
        _tmpTemp_child_content_h5=_cursor.getString(_cursorIndexOfTempChildContentH5);
        _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
        final String _tmpTemp_child_content_h5_noimg;
        _tmpTemp_child_content_h5_noimg=_cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
        _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
        final int _tmpOrder_by;
        _tmpOrder_by=_cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrder_by(_tmpOrder_by);
        final String _tmpCreate_time;
        _tmpCreate_time=_cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time=_cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows in note, across notebooks and time types.
  @Override
  public NumModel selectNoteNum() {
    // count(*) without GROUP BY always yields exactly one row. On an empty table the result is
    // therefore a NumModel with num 0, not null.
    final String _sql = "select count(*) as num from note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        final int _tmpNum;
        _tmpNum=_cursor.getInt(_cursorIndexOfNum);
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

  // Counts all rows in note_child, the table the search and title queries join to note through
  // note_uuid.
  @Override
  public NumModel selectNoteChildNum() {
    final String _sql = "select count(*) as num from note_child";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        final int _tmpNum;
        _tmpNum=_cursor.getInt(_cursorIndexOfNum);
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

  // Sums content_length over every note_child row.
  @Override
  public NumModel selectNoteCharacterNum() {
    // SUM over no rows is NULL; ifnull turns that into 0, so an empty note_child table reports 0.
    // The total is read with getInt, so a sum outside the int range is narrowed when it is copied
    // into the model.
    final String _sql = "select ifnull( sum(content_length),0)  num from note_child ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NumModel();
        final int _tmpNum;
        _tmpNum=_cursor.getInt(_cursorIndexOfNum);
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

  // Returns the time_type 1 note with the smallest day value, which is the first row in ascending
  // order, or null when there is no time_type 1 note.
  @Override
  public NoteModel selectNoteByStartDay() {
    // Every time_type 1 row is selected and sorted, although only the first is read. Notes that
    // share the smallest day come back in an order SQLite chooses.
    final String _sql = "select *  from note where time_type=1 order by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final NoteModel _result;
      if(_cursor.moveToFirst()) {
        _result = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid=_cursor.getString(_cursorIndexOfNoteUuid);
        _result.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid=_cursor.getString(_cursorIndexOfNotebookUuid);
        _result.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid=_cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpDay;
        _tmpDay=_cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_order;
        _tmpDay_order=_cursor.getString(_cursorIndexOfDayOrder);
        _result.setDay_order(_tmpDay_order);
        final int _tmpTime_type;
        _tmpTime_type=_cursor.getInt(_cursorIndexOfTimeType);
        _result.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        _tmpDatediff_days=_cursor.getInt(_cursorIndexOfDatediffDays);
        _result.setDatediff_days(_tmpDatediff_days);
        final String _tmpExpression;
        _tmpExpression=_cursor.getString(_cursorIndexOfExpression);
        _result.setExpression(_tmpExpression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid=_cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpCreate_device;
        _tmpCreate_device=_cursor.getString(_cursorIndexOfCreateDevice);
        _result.setCreate_device(_tmpCreate_device);
        final String _tmpUpdate_device;
        _tmpUpdate_device=_cursor.getString(_cursorIndexOfUpdateDevice);
        _result.setUpdate_device(_tmpUpdate_device);
        final String _tmpCountry;
        _tmpCountry=_cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince=_cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity=_cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpLocaltion_detail;
        _tmpLocaltion_detail=_cursor.getString(_cursorIndexOfLocaltionDetail);
        _result.setLocaltion_detail(_tmpLocaltion_detail);
        final String _tmpLatitude;
        _tmpLatitude=_cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude=_cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpSunrise;
        _tmpSunrise=_cursor.getString(_cursorIndexOfSunrise);
        _result.setSunrise(_tmpSunrise);
        final String _tmpSunset;
        _tmpSunset=_cursor.getString(_cursorIndexOfSunset);
        _result.setSunset(_tmpSunset);
        final String _tmpWeather;
        _tmpWeather=_cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
        final String _tmpTemperature;
        _tmpTemperature=_cursor.getString(_cursorIndexOfTemperature);
        _result.setTemperature(_tmpTemperature);
        final String _tmpCreate_time;
        _tmpCreate_time=_cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time=_cursor.getString(_cursorIndexOfUpdateTime);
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

  // Returns the distinct datediff_days values of time_type 1 notes that are at most maxDays, in
  // ascending order, each wrapped in a NumModel.
  @Override
  public List<NumModel> selectAllDays(int maxDays) {
    // SQLite accepts the alias num in WHERE, GROUP BY and ORDER BY, so num <= ? filters on
    // datediff_days. With datediff_days values 0, 3, 3 and 9 and maxDays 5, the rows are 0 and 3:
    // the two 3s collapse into one group and 9 exceeds the limit.
    final String _sql = "select datediff_days as num  from note where time_type=1 and num<=? group by num order by num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // maxDays is bound as an integer. A negative value keeps only negative day differences, if any
    // exist.
    _statement.bindLong(_argIndex, maxDays);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // One NumModel per distinct value; getInt narrows each value into the num field.
      final List<NumModel> _result = new ArrayList<NumModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NumModel _item;
        _item = new NumModel();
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

  // Counts distinct note_child titles among children whose content_h5 is not empty.
  @Override
  public NumModel selectTitleNum() {
    // content_h5 != '' is not true for an empty string or for NULL, so children without content
    // are left out, and count(distinct) skips NULL titles. Titles Work, Work and Home, all with
    // content, give 2.
    final String _sql = "select count(distinct note_child_title) as num from note_child where content_h5!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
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

  // Counts notes that have both coordinates present.
  @Override
  public NumModel selectMapNum() {
    // A note is counted only when longitude and latitude are both non-empty and non-NULL; a single
    // empty coordinate excludes it. selectNoteByMap applies the same condition when it lists the
    // notes.
    final String _sql = "select count(*) as num from note where longitude!='' and latitude!='' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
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

  // Returns the four most frequent note_child titles among children that have content, with their
  // counts.
  @Override
  public List<LabelModel> selectTitleDatasLimit() {
    // Children are grouped by title and counted, sorted by count descending and then by title, and
    // cut to four rows. With counts Work 5, Home 5, Gym 2, Art 1 and Zoo 1, the rows are Home,
    // Work, Gym, Art. The title is aliased label_title so that each row fits LabelModel.
    final String _sql = "select note_child_title as label_title,count(1) as num from note_child where content_h5!='' group by note_child_title order by num desc,note_child_title limit 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both names are aliases from the SELECT, so the names looked up here must match those
      // aliases exactly.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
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

  // Same grouping as selectTitleDatasLimit, but without the limit of four and without the title
  // tiebreak, so titles with equal counts may come back in any order.
  @Override
  public List<LabelModel> selectTitleDatas() {
    final String _sql = "select note_child_title as label_title,count(1) as num from note_child where content_h5!='' group by note_child_title order by num desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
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

  // Counts notes per expression value, ignoring empty and NULL expressions, most frequent first
  // and then in expression text order.
  @Override
  public List<LabelModel> selectFindExpressionData() {
    // Columns are aliased num and label_title so each group maps onto a LabelModel. For
    // expressions a, a and b, the rows are (2, a) followed by (1, b).
    final String _sql = "select count(1) as num,expression as label_title from note where expression!='' group by expression order by num desc,expression";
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
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts notes per four-character day prefix, over all notebooks and time types.
  @Override
  public List<LabelModel> selectFindYearData() {
    // substr(day,1,4) takes the first four characters of day as the group key. ORDER BY day uses a
    // bare column that SQLite takes from some row in each group, but every row of a group shares
    // the same prefix, so groups still come out in descending prefix order. Notes with a NULL day
    // form one group with a null label_title, placed last.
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
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one note for the given day and notebook, of any time_type, without the label or
  // notebook join, or null when none matches.
  @Override
  public NoteModel selectNoteByDayAndNoteBook(String day, String notebook_uuid) {
    final String _sql = "select * from note where day=? and notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final NoteModel _result;
      // Only the first matching row is used. If the day and notebook hold notes of several time
      // types, the SQL does not fix which one is returned.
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

  // Counts notes whose day equals the argument, across every notebook and time type. A null day
  // gives 0, because day = NULL matches nothing.
  @Override
  public NumModel selectNoteNumByDay(String day) {
    final String _sql = "select count(*) num from note where day=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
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

  // Lists one notebook's notes of one time_type, ordered by day_order and then note_uuid, both
  // descending when isDown is true and ascending otherwise.
  @Override
  public List<NoteModel> selectNoteDataByTimeType(String notebook_uuid, int time_type, boolean isDown) {
    // The ORDER BY uses four CASE terms so one SQL text serves both directions. When isDown is
    // true (1), the first term yields day_order and the second yields NULL for every row, which
    // adds no ordering; when it is false (0), the roles swap, and the note_uuid pair breaks ties
    // the same way. With isDown false, the rows (2,b), (1,c), (2,a) sort to (1,c), (2,a), (2,b).
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.notebook_uuid=? and time_type=? order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 3;
    // The same 0 or 1 flag is bound into four placeholders, 3 to 6, because each CASE term has its
    // own ?. All four must carry the same value, or the two directions would mix.
    final int _tmp = isDown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isDown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    final int _tmp_2 = isDown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = isDown ? 1 : 0;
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every note on one day across notebooks and time types, with the joins, sorted by
  // day_order and then note_uuid, descending when sortby is true.
  @Override
  public List<NoteModel> selectNoteByDay(String day, boolean sortby) {
    // The string concatenation only splits the SQL across lines. The text is one five-placeholder
    // query: the day first, then the four sort flags.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.day=? " +
            " order by " +
            " case when ? = 1 then n.day_order end desc,"+
            " case when ? = 0 then n.day_order end asc," +
            "case when ? = 1 then n.note_uuid end desc,"+
            " case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    // One int, computed once and bound to placeholders 2 through 5, so all four CASE terms see the
    // same direction.
    int _tmp = sortby ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      // These local names differ in capitalisation from the other readers, but they look up the
      // same column names.
      final int _cursorIndexOfNotebookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndexOrThrow(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLabeluuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLocaltiondetail = CursorUtil.getColumnIndexOrThrow(_cursor, "localtion_detail");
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
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookuuid);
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
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabeluuid);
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
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltiondetail);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes whose day equals day, together with time_type 1 notes whose day lies between
  // weekstart and weekend inclusive, sorted the same way as selectNoteByDay.
  @Override
  public List<NoteModel> selectNoteByWeek(String day, String weekstart, String weekend,
      boolean sortby) {
    // Because of the OR, a note on day is included whatever its time_type, while notes elsewhere
    // in the range need time_type 1. Each row is tested once, so a note that satisfies both
    // branches is not listed twice for that reason. The placeholder order is day, weekstart,
    // weekend, then the four sort flags.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.day=? or (n.time_type=1 and n.day>=? and n.day <=?) order by " +
            " case when ? = 1 then n.day_order end desc,"+
            " case when ? = 0 then n.day_order end asc," +
            "case when ? = 1 then n.note_uuid end desc,"+
            " case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    // A null weekstart or weekend makes the range branch never true, so only notes on the exact
    // day are returned.
    if (weekstart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekstart);
    }
    _argIndex = 3;
    if (weekend == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekend);
    }
    _argIndex = 4;
    // sortby is converted once and bound to placeholders 4 through 7.
    final int _tmp = sortby ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 7;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNotebookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndexOrThrow(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLabeluuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLocaltiondetail = CursorUtil.getColumnIndexOrThrow(_cursor, "localtion_detail");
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
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookuuid);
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
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabeluuid);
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
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltiondetail);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes on day, time_type 2 notes within monthstart to monthend, and time_type 1 notes
  // within weekstart to weekend, all inclusive, in one sorted list.
  @Override
  public List<NoteModel> selectNoteByMonth(String day, String monthstart, String monthend,
      String weekstart, String weekend, boolean sortby) {
    // Each of the three OR branches tests day by text comparison, and a note is kept when any
    // branch holds. For example, a time_type 1 note inside the month range but outside the week
    // range is left out unless its day equals day. The nine placeholders are day, monthstart,
    // monthend, weekstart and weekend, then the four sort flags.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.day=? " +
            " or (n.time_type=2 and n.day>=? and n.day <=?) " +
            " or (n.time_type=1 and n.day>=? and n.day <=?) " +
            " order by " +
            " case when ? = 1 then n.day_order end desc,"+
            " case when ? = 0 then n.day_order end asc," +
            "case when ? = 1 then n.note_uuid end desc,"+
            " case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 2;
    // A null monthstart or monthend disables only the month branch, since comparisons with NULL
    // are never true; the day and week branches still apply.
    if (monthstart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthstart);
    }
    _argIndex = 3;
    if (monthend == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthend);
    }
    _argIndex = 4;
    if (weekstart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekstart);
    }
    _argIndex = 5;
    if (weekend == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekend);
    }
    _argIndex = 6;
    // One flag value covers placeholders 6 through 9.
    final int _tmp = sortby ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 7;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 9;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
      final int _cursorIndexOfNotebookuuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndexOrThrow(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLabeluuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLocaltiondetail = CursorUtil.getColumnIndexOrThrow(_cursor, "localtion_detail");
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
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
        _item.setNote_uuid(_tmpNote_uuid);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookuuid);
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
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabeluuid);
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
        _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltiondetail);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all notes whose day starts with the given four-character prefix, sorted by day_order and
  // then note_uuid, descending when desc is true.
  @Override
  public List<NoteModel> selectNoteByYear(String year, boolean desc) {
    // substr(n.day, 1, 4) = ? compares the first four characters of day with the argument. The
    // argument must therefore be exactly four characters; a longer or shorter string matches
    // nothing.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where substr(n.day, 1, 4)=? order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    // The flag is bound as 1L or 0L directly, once for each CASE placeholder, 2 through 5.
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 4;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes that have a note_child with the given title and non-empty content_h5, sorted by
  // day_order and then note_uuid.
  @Override
  public List<NoteModel> selectNoteByGirdTitle(String gridtitle, boolean desc) {
    // The WHERE on nc filters out notes without a matching child, even though the join is LEFT.
    // The title must equal the bound text under SQLite's = comparison; no pattern matching
    // applies.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title=? and nc.content_h5!=''  order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (gridtitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gridtitle);
    }
    _argIndex = 2;
    // Like selectNoteByYear, the direction flag is bound inline to placeholders 2 through 5.
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 4;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes whose expression equals mood, by ascending day_order.
  @Override
  public List<NoteModel> selectNoteByMood(String mood) {
    // Unlike the readers that take a flag, the direction is fixed in this SQL, and
    // selectNoteByMoodDesc holds the descending twin. No tiebreak follows day_order.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.expression=?  order by n.day_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mood is bound as NULL, and expression = NULL never matches, so such a call returns an
    // empty list.
    if (mood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mood);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Descending twin of selectNoteByMood, with the same single placeholder and the same null
  // behaviour.
  @Override
  public List<NoteModel> selectNoteByMoodDesc(final String mood) {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.expression=?  order by n.day_order desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mood);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the notes that carry one label, by ascending day_order. A null labelUuid returns an
  // empty list, because label_uuid = NULL matches no row.
  @Override
  public List<NoteModel> selectNoteByLabelUuid(final String labelUuid) {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.label_uuid=?  order by n.day_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUuid);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Descending twin of selectNoteByLabelUuid.
  @Override
  public List<NoteModel> selectNoteByLabelUuidDesc(final String labelUuid) {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.label_uuid=?  order by n.day_order desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUuid);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes that have both coordinates set, by ascending day_order, with their label title and
  // notebook name.
  @Override
  public List<NoteModel> selectNoteByMap() {
    // The same exclusion of empty strings and NULLs as in selectMapNum applies, since a NULL
    // coordinate makes != '' evaluate to NULL rather than true.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.latitude!='' and n.longitude!=''  order by n.day_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists notes whose children match searchText in title or content, one entry per note, sorted by
  // day_order in the direction isDesc selects.
  @Override
  public List<NoteModel> selectNoteBySearch(final String searchText, final boolean isDesc) {
    // LIKE is applied to the text exactly as bound, so any wildcards must be part of searchText.
    // With %tea% any title or content containing tea matches, while tea alone matches only a whole
    // value equal to it, ignoring ASCII case by SQLite's default. GROUP BY n.note_uuid collapses a
    // note matched by several children into one row, and with only two CASE terms, notes with
    // equal day_order have no tiebreak.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title like ? or nc.content like ? group by n.note_uuid order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc";
    // Four arguments: the search text twice, then the flag twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same text is bound twice, once for the title pattern and once for the content pattern.
    // Both must stay identical for the search to cover either field.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    // Two separate locals carry the same flag for placeholders 3 and 4.
    final int _tmp = isDesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isDesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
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
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ids of the notes in one notebook and time_type whose day is any of the given days.
  @Override
  public List<String> selectNotesBydates(final String notebook_uuid, final int timeType,
      final List<String> days) {
    // The IN list needs one placeholder per element, so the SQL is rebuilt on every call; a fixed
    // statement could not hold a varying number of ? marks.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select note_uuid from note where notebook_uuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and time_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and day in (");
    // days must not be null: its size is read here, and a null list throws before any query is
    // built.
    final int _inputSize = days.size();
    // appendPlaceholders writes n comma-separated question marks; for three days the clause reads
    // day in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Total arguments: one for notebook_uuid, one for time_type and one per day. Three days give
    // 5, filled at indexes 1 through 5.
    final int _argCount = 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
    // Days are bound from index 3 onward, in list order. A null element becomes NULL, which
    // matches no row under IN, and a repeated day is harmless because IN treats duplicates as one.
    for (String _item : days) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        // The query returns only note_uuid, so column 0 is read directly without a name lookup.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every note whose id is in the list, in one statement and one transaction.
  @Override
  public void deleteNoteByNoteUuid(final List<String> note_uuids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders follows the list size; two ids
    // give one IN clause with two ? marks.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note ");
    _stringBuilder.append(" where note_uuid in (");
    // note_uuids must not be null: its size is read here, before any statement is compiled.
    StringUtil.appendPlaceholders(_stringBuilder, note_uuids.size());
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // compileStatement creates a new statement for this call instead of taking a shared one,
    // because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order; a null element becomes NULL and deletes nothing.
    for (String _item : note_uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction, and only its execution runs
    // inside it. A failure rolls back every row this call had deleted.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List counterpart of deleteNoteByNoteBookUuid: it removes the notes of all listed notebooks in
  // one transaction.
  @Override
  public void deleteNoteByNoteBookUuid(final List<String> notebook_uuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note ");
    _stringBuilder.append(" where notebook_uuid in (");
    // notebook_uuids must not be null, since its size sets the placeholder count.
    StringUtil.appendPlaceholders(_stringBuilder, notebook_uuids.size());
    _stringBuilder.append(" )");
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

  // Runs a caller-built query and maps whichever note columns, label_title and notebook_name it
  // returns into NoteModel objects.
  @Override
  public List<NoteModel> selectTimeLineDataBy(SupportSQLiteQuery querys) {
    __db.assertNotSuspendingTransaction();
    // The caller owns the query. This method only reads through it and does not release it.
    final Cursor _cursor = DBUtil.query(__db, querys, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing, so the caller's SELECT
      // may return any subset of these names.
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndex(_cursor, "note_uuid");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndex(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndex(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndex(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndex(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndex(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndex(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndex(_cursor, "expression");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndex(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndex(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndex(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfLocaltionDetail = CursorUtil.getColumnIndex(_cursor, "localtion_detail");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndex(_cursor, "sunrise");
      final int _cursorIndexOfSunset = CursorUtil.getColumnIndex(_cursor, "sunset");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndex(_cursor, "weather");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndex(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndex(_cursor, "notebook_name");
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        // Each property is set only when its column exists; absent ones keep whatever the
        // NoteModel constructor leaves in them. A query that selects only note_uuid and day yields
        // models with just those two filled.
        if (_cursorIndexOfNoteUuid != -1) {
          final String _tmpNote_uuid;
          _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
          _item.setNote_uuid(_tmpNote_uuid);
        }
        if (_cursorIndexOfNotebookUuid != -1) {
          final String _tmpNotebook_uuid;
          _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
          _item.setNotebook_uuid(_tmpNotebook_uuid);
        }
        if (_cursorIndexOfTempUuid != -1) {
          final String _tmpTemp_uuid;
          _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
          _item.setTemp_uuid(_tmpTemp_uuid);
        }
        if (_cursorIndexOfDay != -1) {
          final String _tmpDay;
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
          _item.setDay(_tmpDay);
        }
        if (_cursorIndexOfDayOrder != -1) {
          final String _tmpDay_order;
          _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
          _item.setDay_order(_tmpDay_order);
        }
        if (_cursorIndexOfTimeType != -1) {
          final int _tmpTime_type;
          _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
          _item.setTime_type(_tmpTime_type);
        }
        if (_cursorIndexOfDatediffDays != -1) {
          final int _tmpDatediff_days;
          _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
          _item.setDatediff_days(_tmpDatediff_days);
        }
        if (_cursorIndexOfExpression != -1) {
          final String _tmpExpression;
          _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
          _item.setExpression(_tmpExpression);
        }
        if (_cursorIndexOfLabelUuid != -1) {
          final String _tmpLabel_uuid;
          _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
          _item.setLabel_uuid(_tmpLabel_uuid);
        }
        if (_cursorIndexOfCreateDevice != -1) {
          final String _tmpCreate_device;
          _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
          _item.setCreate_device(_tmpCreate_device);
        }
        if (_cursorIndexOfUpdateDevice != -1) {
          final String _tmpUpdate_device;
          _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
          _item.setUpdate_device(_tmpUpdate_device);
        }
        if (_cursorIndexOfCountry != -1) {
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          _item.setCountry(_tmpCountry);
        }
        if (_cursorIndexOfProvince != -1) {
          final String _tmpProvince;
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
          _item.setProvince(_tmpProvince);
        }
        if (_cursorIndexOfCity != -1) {
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          _item.setCity(_tmpCity);
        }
        if (_cursorIndexOfLocaltionDetail != -1) {
          final String _tmpLocaltion_detail;
          _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
          _item.setLocaltion_detail(_tmpLocaltion_detail);
        }
        if (_cursorIndexOfLatitude != -1) {
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          _item.setLatitude(_tmpLatitude);
        }
        if (_cursorIndexOfLongitude != -1) {
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _item.setLongitude(_tmpLongitude);
        }
        if (_cursorIndexOfSunrise != -1) {
          final String _tmpSunrise;
          _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
          _item.setSunrise(_tmpSunrise);
        }
        if (_cursorIndexOfSunset != -1) {
          final String _tmpSunset;
          _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
          _item.setSunset(_tmpSunset);
        }
        if (_cursorIndexOfWeather != -1) {
          final String _tmpWeather;
          _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
          _item.setWeather(_tmpWeather);
        }
        if (_cursorIndexOfTemperature != -1) {
          final String _tmpTemperature;
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
          _item.setTemperature(_tmpTemperature);
        }
        if (_cursorIndexOfCreateTime != -1) {
          final String _tmpCreate_time;
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
        }
        if (_cursorIndexOfUpdateTime != -1) {
          final String _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
        }
        if (_cursorIndexOfLabelTitle != -1) {
          final String _tmpLabel_title;
          _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
          _item.setLabel_title(_tmpLabel_title);
        }
        if (_cursorIndexOfNotebookName != -1) {
          final String _tmpNotebook_name;
          _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
          _item.setNotebook_name(_tmpNotebook_name);
        }
        // Rows are added in cursor order, so the caller's ORDER BY decides the list order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object belongs to the caller.
      _cursor.close();
    }
  }

  // Runs a caller-built query and reads its first row into a NumModel, taking note_child_title and
  // num when those columns exist.
  @Override
  public NumModel selectDataNum(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndex(_cursor, "note_child_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final NumModel _result;
      // Only the first row is read. An empty result returns null, while an aggregate such as a
      // count without GROUP BY always has one row.
      if (_cursor.moveToFirst()) {
        _result = new NumModel();
        // A query without a note_child_title column leaves that field unset and fills num alone,
        // as a plain count would.
        if (_cursorIndexOfNoteChildTitle != -1) {
          final String _tmpNote_child_title;
          _tmpNote_child_title = _cursor.getString(_cursorIndexOfNoteChildTitle);
          _result.setNote_child_title(_tmpNote_child_title);
        }
        if (_cursorIndexOfNum != -1) {
          final int _tmpNum;
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
          _result.setNum(_tmpNum);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same mapping as selectTimeLineDataBy, applied to another caller-built query; columns the query
  // omits stay unset in each model.
  @Override
  public List<NoteModel> selectNoteByTimeTypeData(SupportSQLiteQuery querys) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, querys, false, null);
    try {
      final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndex(_cursor, "note_uuid");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndex(_cursor, "notebook_uuid");
      final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndex(_cursor, "temp_uuid");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndex(_cursor, "day");
      final int _cursorIndexOfDayOrder = CursorUtil.getColumnIndex(_cursor, "day_order");
      final int _cursorIndexOfTimeType = CursorUtil.getColumnIndex(_cursor, "time_type");
      final int _cursorIndexOfDatediffDays = CursorUtil.getColumnIndex(_cursor, "datediff_days");
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndex(_cursor, "expression");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndex(_cursor, "label_uuid");
      final int _cursorIndexOfCreateDevice = CursorUtil.getColumnIndex(_cursor, "create_device");
      final int _cursorIndexOfUpdateDevice = CursorUtil.getColumnIndex(_cursor, "update_device");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfLocaltionDetail = CursorUtil.getColumnIndex(_cursor, "localtion_detail");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndex(_cursor, "sunrise");
      final int _cursorIndexOfSunset = CursorUtil.getColumnIndex(_cursor, "sunset");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndex(_cursor, "weather");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndex(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndex(_cursor, "notebook_name");
      // The list is sized from the cursor and filled in cursor order; an empty result returns an
      // empty list, never null.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        if (_cursorIndexOfNoteUuid != -1) {
          final String _tmpNote_uuid;
          _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
          _item.setNote_uuid(_tmpNote_uuid);
        }
        if (_cursorIndexOfNotebookUuid != -1) {
          final String _tmpNotebook_uuid;
          _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
          _item.setNotebook_uuid(_tmpNotebook_uuid);
        }
        if (_cursorIndexOfTempUuid != -1) {
          final String _tmpTemp_uuid;
          _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
          _item.setTemp_uuid(_tmpTemp_uuid);
        }
        if (_cursorIndexOfDay != -1) {
          final String _tmpDay;
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
          _item.setDay(_tmpDay);
        }
        if (_cursorIndexOfDayOrder != -1) {
          final String _tmpDay_order;
          _tmpDay_order = _cursor.getString(_cursorIndexOfDayOrder);
          _item.setDay_order(_tmpDay_order);
        }
        if (_cursorIndexOfTimeType != -1) {
          final int _tmpTime_type;
          _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
          _item.setTime_type(_tmpTime_type);
        }
        if (_cursorIndexOfDatediffDays != -1) {
          final int _tmpDatediff_days;
          _tmpDatediff_days = _cursor.getInt(_cursorIndexOfDatediffDays);
          _item.setDatediff_days(_tmpDatediff_days);
        }
        if (_cursorIndexOfExpression != -1) {
          final String _tmpExpression;
          _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
          _item.setExpression(_tmpExpression);
        }
        if (_cursorIndexOfLabelUuid != -1) {
          final String _tmpLabel_uuid;
          _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
          _item.setLabel_uuid(_tmpLabel_uuid);
        }
        if (_cursorIndexOfCreateDevice != -1) {
          final String _tmpCreate_device;
          _tmpCreate_device = _cursor.getString(_cursorIndexOfCreateDevice);
          _item.setCreate_device(_tmpCreate_device);
        }
        if (_cursorIndexOfUpdateDevice != -1) {
          final String _tmpUpdate_device;
          _tmpUpdate_device = _cursor.getString(_cursorIndexOfUpdateDevice);
          _item.setUpdate_device(_tmpUpdate_device);
        }
        if (_cursorIndexOfCountry != -1) {
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          _item.setCountry(_tmpCountry);
        }
        if (_cursorIndexOfProvince != -1) {
          final String _tmpProvince;
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
          _item.setProvince(_tmpProvince);
        }
        if (_cursorIndexOfCity != -1) {
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          _item.setCity(_tmpCity);
        }
        if (_cursorIndexOfLocaltionDetail != -1) {
          final String _tmpLocaltion_detail;
          _tmpLocaltion_detail = _cursor.getString(_cursorIndexOfLocaltionDetail);
          _item.setLocaltion_detail(_tmpLocaltion_detail);
        }
        if (_cursorIndexOfLatitude != -1) {
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          _item.setLatitude(_tmpLatitude);
        }
        if (_cursorIndexOfLongitude != -1) {
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _item.setLongitude(_tmpLongitude);
        }
        if (_cursorIndexOfSunrise != -1) {
          final String _tmpSunrise;
          _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
          _item.setSunrise(_tmpSunrise);
        }
        if (_cursorIndexOfSunset != -1) {
          final String _tmpSunset;
          _tmpSunset = _cursor.getString(_cursorIndexOfSunset);
          _item.setSunset(_tmpSunset);
        }
        if (_cursorIndexOfWeather != -1) {
          final String _tmpWeather;
          _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
          _item.setWeather(_tmpWeather);
        }
        if (_cursorIndexOfTemperature != -1) {
          final String _tmpTemperature;
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
          _item.setTemperature(_tmpTemperature);
        }
        if (_cursorIndexOfCreateTime != -1) {
          final String _tmpCreate_time;
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
        }
        if (_cursorIndexOfUpdateTime != -1) {
          final String _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
        }
        if (_cursorIndexOfLabelTitle != -1) {
          final String _tmpLabel_title;
          _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
          _item.setLabel_title(_tmpLabel_title);
        }
        if (_cursorIndexOfNotebookName != -1) {
          final String _tmpNotebook_name;
          _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
          _item.setNotebook_name(_tmpNotebook_name);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs a caller-built query and maps each row into a LabelModel, using whichever of label_uuid,
  // label_title, create_time, update_time and num it returns.
  @Override
  public List<LabelModel> selectTitleDatasByFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndex(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndex(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      // num is looked up like the label columns, so a query may pair label data with a computed
      // count aliased num.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        if (_cursorIndexOfLabelUuid != -1) {
          final String _tmpLabel_uuid;
          _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
          _item.setLabel_uuid(_tmpLabel_uuid);
        }
        if (_cursorIndexOfLabelTitle != -1) {
          final String _tmpLabel_title;
          _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
          _item.setLabel_title(_tmpLabel_title);
        }
        if (_cursorIndexOfCreateTime != -1) {
          final String _tmpCreate_time;
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
        }
        if (_cursorIndexOfUpdateTime != -1) {
          final String _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
        }
        if (_cursorIndexOfNum != -1) {
          final int _tmpNum;
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
          _item.setNum(_tmpNum);
        }
        // Rows are appended in cursor order, so the caller's ORDER BY decides the order of the
        // returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
