/*
 * Implements LabelDao on a Room database with fixed SQL against the label table, joining the note
 * table to count notes per label. Writes go through adapters or a statement built once in the
 * constructor and run inside a transaction that commits only if the statement finishes without
 * throwing. The four sorted reads wrap the same grouped count query in LiveData that reruns
 * whenever label or note changes, while selectFindLabel and selectLabelByFind run at once on the
 * calling thread. Every read maps each cursor row onto a new LabelModel.
 */
package com.rallarex.peltavik.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.model.LabelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LabelDao_Impl implements LabelDao {
  /**
   * Every method runs its statements and transactions against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and shared by both insert overloads; it supplies the INSERT statement and binds one
   * LabelTb into it per row.
   */
  private final EntityInsertionAdapter<LabelTb> __insertionAdapterOfLabelTb;

  /**
   * Used only by update; its statement finds the row to change by label_uuid.
   */
  private final EntityDeletionOrUpdateAdapter<LabelTb> __updateAdapterOfLabelTb;

  /**
   * One compiled delete statement that deleteLabelByLabelUuid(String) borrows with acquire and
   * must hand back with release; the list overload builds its own SQL instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLabelByLabelUuid;

  public LabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, an insert that hits a uniqueness conflict replaces the stored row instead
    // of failing, so the conflicting label row is overwritten with the new title and times.
    this.__insertionAdapterOfLabelTb = new EntityInsertionAdapter<LabelTb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `label` (`label_uuid`,`label_title`,`create_time`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelTb value) {
        // Placeholders 1 to 4 follow the column order in the query; each getter that returns null
        // is bound as SQL NULL instead of being passed to bindString.
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel_uuid());
        }
        if (value.getLabel_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel_title());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_time());
        }
      }
    };
    // OR ABORT turns a constraint conflict into an exception, so update skips
    // setTransactionSuccessful and the change is rolled back.
    this.__updateAdapterOfLabelTb = new EntityDeletionOrUpdateAdapter<LabelTb>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `label` SET `label_uuid` = ?,`label_title` = ?,`create_time` = ?,`update_time` = ? WHERE `label_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelTb value) {
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel_uuid());
        }
        if (value.getLabel_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel_title());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_time());
        }
        // Placeholder 5 is the WHERE key, bound again from the same label_uuid, so the row is
        // found by the uuid the object already holds and writing label_uuid back changes nothing;
        // a uuid that is not stored, or a null one, updates no rows.
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel_uuid());
        }
      }
    };
    // The uuid stays a ? placeholder so this one compiled statement serves every call with a
    // different bound value.
    this.__preparedStmtOfDeleteLabelByLabelUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from label where label_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LabelTb labelTb) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelTb.insert(labelTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<LabelTb> labels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row of the list goes into the one transaction, so a failure on any row also undoes
      // the rows already written in this call; an empty list writes nothing.
      __insertionAdapterOfLabelTb.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LabelTb labelTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; its count of changed rows is dropped here, so
      // updating a label that is not stored passes silently.
      __updateAdapterOfLabelTb.handle(labelTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLabelByLabelUuid(String label_uuid) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLabelByLabelUuid.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL, and since label_uuid=NULL is never true in SQL, that call
    // deletes nothing.
    if (label_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLabelByLabelUuid.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LabelModel>> selectLabelByTitle() {
    // The left join keeps labels that have no notes: their single joined row has a NULL note_uuid,
    // which count ignores, so num is 0. Example: a label whose notes are n1 and n2 gets num 2, and
    // distinct keeps it at 2 even if the note table held n1 in two rows. Rows sort by title, with
    // num breaking ties between equal titles.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid order by l.label_title,num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches both label and note, so adding, editing or deleting a note also reruns
    // the query and delivers fresh counts; false runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"label","note"}, false, new Callable<List<LabelModel>>() {
      @Override
      public List<LabelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes the query throw if a column is missing, so num and the
          // four label columns that l.* supplies must stay in the select.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // The list is sized from the row count up front; each label appears once because the
          // query groups by label_uuid.
          final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelModel _item;
            _item = new LabelModel();
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
            _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
            _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement serves every rerun of call, so it is released only when the callable
        // itself is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LabelModel>> selectLabelByTitleDesc() {
    // Same grouped count as selectLabelByTitle with both sort keys reversed: titles in descending
    // order, and larger num first among equal titles.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid order by l.label_title desc,num desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"label","note"}, false, new Callable<List<LabelModel>>() {
      @Override
      public List<LabelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelModel _item;
            _item = new LabelModel();
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
            _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
            _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LabelModel>> selectLabelByNoteNum() {
    // Sorted by note count ascending, so labels with no notes (num 0) come first, and equal counts
    // fall back to title order.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid order by num,l.label_title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"label","note"}, false, new Callable<List<LabelModel>>() {
      @Override
      public List<LabelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelModel _item;
            _item = new LabelModel();
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
            _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
            _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LabelModel>> selectLabelByNoteNumDesc() {
    // Largest count first; labels that share a count are listed by title descending.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid order by num desc,l.label_title desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"label","note"}, false, new Callable<List<LabelModel>>() {
      @Override
      public List<LabelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelModel _item;
            _item = new LabelModel();
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
            _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
            _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LabelModel> selectFindLabel() {
    // having num>0 drops labels without notes, so every returned label carries at least one note,
    // with the most-used first. Unlike the sorted reads, this runs once on the calling thread and
    // returns a plain list that does not refresh.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid having num>0 order by num desc,label_title desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used for this single run, so it is released here rather than kept as the
      // LiveData reads keep theirs.
      _statement.release();
    }
  }

  @Override
  public void deleteLabelByLabelUuid(List<String> label_uuids) {
    __db.assertNotSuspendingTransaction();
    // One ? is appended per uuid so the placeholder count always matches the list: for three uuids
    // the SQL ends with "in (?,?,?)" and they bind to indexes 1 to 3. A null list throws at
    // size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from label where label_uuid in (");
    final int _inputSize = label_uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so a fresh statement is compiled on each call
    // instead of reusing a shared one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The index advances once per element, null elements included; a null binds NULL and matches
    // no row.
    for (String _item : label_uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All listed labels are deleted in one transaction, so they go together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LabelModel> selectLabelByFind(SupportSQLiteQuery query) {
    // The caller supplies both the SQL and its arguments, and no LiveData is involved, so the
    // result does not refresh when the tables change.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the caller's query does not select a
      // column, so any subset of the five columns may be selected.
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndex(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndex(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        // Each setter runs only when its column exists; a column left out of the query leaves that
        // LabelModel field at whatever its constructor set.
        if (_cursorIndexOfLabelUuid != -1) {
          _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        }
        if (_cursorIndexOfLabelTitle != -1) {
          _item.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
        }
        if (_cursorIndexOfCreateTime != -1) {
          _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursorIndexOfUpdateTime != -1) {
          _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        }
        if (_cursorIndexOfNum != -1) {
          _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
