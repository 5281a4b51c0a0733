/*
 * Reads and writes notebook rows through Room on top of SQLite, mapping each row to NoteBookTb or,
 * when a per-notebook note count is joined in, to NoteBookModel. Writes use one insertion adapter
 * and one shared delete statement built in the constructor, or a delete compiled per call for a
 * list of ids, and each write runs inside its own transaction on the shared RoomDatabase. The list
 * queries return LiveData from the database's invalidation tracker, which reruns the query
 * whenever a watched table changes and emits a fresh result. The single lookups, the count and the
 * time-type query run at once on the calling thread and return plain values. Every read copies the
 * same seven notebook columns, plus noteNum where counted, into new objects, so the column names
 * in the SQL must match the names the mappers look up.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and two reusable write helpers built from it; every query, cursor and
 * transaction below runs on that one database.
 */
public final class NoteBookDao_Impl implements NoteBookDao {
  /**
   * Source of every statement, cursor and transaction here, and owner of the invalidation tracker
   * that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by both insert overloads; it compiles the INSERT OR REPLACE text below
   * and fills it from a NoteBookTb through bind().
   */
  private final EntityInsertionAdapter<NoteBookTb> __insertionAdapterOfNoteBookTb;

  /**
   * Reusable delete-by-uuid statement; acquire() hands it out and release() gives it back, so the
   * next call can reuse it instead of compiling a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteBook;

  /**
   * Creates both write helpers against the given database; the query methods build their own
   * statements per call.
   */
  public NoteBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL, and bind copies one entity into it for each
    // row inserted.
    this.__insertionAdapterOfNoteBookTb = new EntityInsertionAdapter<NoteBookTb>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row that clashes with an existing key deletes that row and
        // writes this one, so insert also works as an upsert. The column order here sets the bind
        // positions 1 to 7 used in bind().
        return "INSERT OR REPLACE INTO `notebook` (`notebook_uuid`,`notebook_name`,`cover_url`,`is_default`,`note_layout`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 7 in column order; each string getter that returns null binds SQL
      // NULL, because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt, NoteBookTb value) {
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        if (value.getNotebook_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotebook_name());
        }
        if (value.getCover_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover_url());
        }
        // The two int columns are bound without a null branch, so they are always written as
        // integers.
        stmt.bindLong(4, value.getIs_default());
        stmt.bindLong(5, value.getNote_layout());
        // Timestamps pass through as strings; this class never formats or parses them.
        if (value.getCreate_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdate_time());
        }
      }
    };
    // Its SQL takes exactly one argument, the notebook uuid, at position 1.
    this.__preparedStmtOfDeleteNoteBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from notebook where notebook_uuid=? ";
        return _query;
      }
    };
  }

  /**
   * Writes one notebook in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final NoteBookTb noteBook) {
    // Room's guard runs before any work, so if it throws, no transaction has been begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteBookTb.insert(noteBook);
      // Marking success before the finally block is what makes endTransaction commit rather than
      // roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so if any row throws, none of the list is kept. Two
   * entries that clash on a unique key leave the later one, because of REPLACE. An empty list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public void insert(final List<NoteBookTb> noteBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteBookTb.insert(noteBooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteBook(final String notebook_uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteBook.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL; since notebook_uuid = NULL is never true in SQL, such a call deletes
    // nothing.
    if (notebook_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notebook_uuid);
    }
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is dropped, so callers cannot tell whether
      // the uuid existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteBook.release(_stmt);
    }
  }

  /**
   * Live list of every notebook row; the SQL has no ORDER BY, so the order is whatever SQLite
   * returns.
   */
  @Override
  public LiveData<List<NoteBookTb>> selectAllNoteBook() {
    final String _sql = "select * from notebook ";
    // The statement has no arguments and is kept for the life of the LiveData, because the
    // callable below reruns it on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the notebook table: inserts and deletes there rerun call() and post a new list,
    // while changes to notes do not. The false flag means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook"}, false, new Callable<List<NoteBookTb>>() {
      @Override
      public List<NoteBookTb> call() throws Exception {
        // Each run opens a fresh cursor on the same statement and closes it in finally, even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run; a missing column throws here rather than
          // producing a half-filled entity.
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<NoteBookTb> _result = new ArrayList<NoteBookTb>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final NoteBookTb _item;
            _item = new NoteBookTb();
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
          // Closing here frees the cursor on every run; the statement itself stays open for the
          // next rerun.
          _cursor.close();
        }
      }

      // The statement cannot be released after the first run because later runs reuse it, so
      // release is left to finalize, which runs when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each notebook with its note count, smallest count first. The left join keeps notebooks without
   * notes: count ignores the NULL note_uuid, so such a notebook gets 0. Example: A with notes x
   * and y and B with none gives rows (0, B) then (2, A). Equal counts fall back to notebook_uuid
   * ascending.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByNoteNum() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by noteNum ,nb.notebook_uuid  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches note as well as notebook, since adding or removing a note changes noteNum even when
    // no notebook row changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // noteNum is the alias set in the SQL; renaming it there but not here makes every run
          // throw.
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // One NoteBookModel per group, and the grouping is by notebook_uuid, so the list has one
          // entry per notebook.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            // count() never yields NULL, so noteNum is 0 or more.
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same rows and counts as selectAllNoteBookByNoteNum, but the largest count comes first and
   * equal counts put the larger notebook_uuid first, so the order is exactly reversed.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByNoteNumDesc() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by noteNum desc,nb.notebook_uuid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // With the join and grouping identical to the ascending query, only the emitted order
          // differs.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Orders by create_time ascending with notebook_uuid breaking ties. Times are compared in the
   * form stored, and SQLite puts NULL values first in ascending order.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByCTime() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by nb.create_time ,nb.notebook_uuid ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Timestamp order decides the list position only; noteNum is counted exactly as in the
          // other counted queries.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Newest-first counterpart of selectAllNoteBookByCTime; in descending order SQLite puts rows
   * with a NULL create_time last.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByCTimeDesc() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by nb.create_time desc,nb.notebook_uuid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Rows whose create_time is equal appear in descending notebook_uuid order.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Orders by notebook_name, then by notebook_uuid for equal names, so two notebooks with the same
   * name keep a stable order between emissions.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByName() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by nb.notebook_name ,nb.notebook_uuid ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // NULL names come first here, as SQLite sorts NULL lowest in ascending order.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reverse of the name order in selectAllNoteBookByName; equal names put the larger notebook_uuid
   * first.
   */
  @Override
  public LiveData<List<NoteBookModel>> selectAllNoteBookByNameDesc() {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid group by nb.notebook_uuid order by nb.notebook_name desc,nb.notebook_uuid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<List<NoteBookModel>>() {
      @Override
      public List<NoteBookModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Each emission is a new list; earlier lists handed to observers are not changed.
          final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteBookModel _item;
            _item = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _item.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _item.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _item.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _item.setNote_layout(_tmpNote_layout);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count of notebook rows on the calling thread. The statement is released in finally
   * because it is used only once.
   */
  @Override
  public NumModel selectNoteBookNum() {
    // count(1) counts rows regardless of NULL columns, so every notebook row adds 1.
    final String _sql = "select count(1) as num from notebook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      // An aggregate without GROUP BY always returns one row, so this branch is taken and the
      // result is non-null; an empty table gives num = 0.
      if (_cursor.moveToFirst()) {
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
      // Released right after the cursor closes, because nothing reruns this statement.
      _statement.release();
    }
  }

  /**
   * Live single notebook with its note count. Filtering on the uuid and then grouping by it leaves
   * at most one row; when no notebook has that uuid there is no row, and the LiveData emits null.
   */
  @Override
  public LiveData<NoteBookModel> selectNoteBookNumById(String id) {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join note n on nb.notebook_uuid=n.notebook_uuid where nb.notebook_uuid=? group by nb.notebook_uuid order by nb.notebook_name desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here, before the LiveData exists, so every rerun looks up the same
    // notebook.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Both tables are watched, so adding a note to this notebook reruns the query and emits the
    // new count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notebook","note"}, false, new Callable<NoteBookModel>() {
      @Override
      public NoteBookModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
          final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final NoteBookModel _result;
          // moveToFirst reads only the first row; since there is at most one group, nothing else
          // is dropped.
          if(_cursor.moveToFirst()) {
            _result = new NoteBookModel();
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            _result.setNoteNum(_tmpNoteNum);
            final String _tmpNotebook_uuid;
            _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
            _result.setNotebook_uuid(_tmpNotebook_uuid);
            final String _tmpNotebook_name;
            _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
            _result.setNotebook_name(_tmpNotebook_name);
            final String _tmpCover_url;
            _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
            _result.setCover_url(_tmpCover_url);
            final int _tmpIs_default;
            _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
            _result.setIs_default(_tmpIs_default);
            final int _tmpNote_layout;
            _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
            _result.setNote_layout(_tmpNote_layout);
            final String _tmpCreate_time;
            _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
            _result.setCreate_time(_tmpCreate_time);
            final String _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _result.setUpdate_time(_tmpUpdate_time);
          } else {
            // No matching notebook: observers receive null, not an object with a zero count.
            _result = null;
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

  /**
   * Blocking lookup of one notebook row by uuid. It returns null when none matches, including when
   * id is null, since = NULL matches no row.
   */
  @Override
  public NoteBookTb selectNoteBookByid(String id) {
    final String _sql = "select * from notebook where notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The guard runs after binding but before the query, so the lookup never starts inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final NoteBookTb _result;
      // Only the first row is read; any further rows with the same uuid would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new NoteBookTb();
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _result.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _result.setNotebook_name(_tmpNotebook_name);
        final String _tmpCover_url;
        _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        _result.setCover_url(_tmpCover_url);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpNote_layout;
        _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
        _result.setNote_layout(_tmpNote_layout);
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
      // Released together with the cursor, because this one-shot statement is never reused.
      _statement.release();
    }
  }

  /**
   * Notebooks linked to the given time_type through notebook_temp, each with its note count, by
   * name descending. The WHERE on nbt.time_type drops notebooks with no matching notebook_temp
   * row, so the first left join acts as an inner join. Counting distinct note_uuid keeps the count
   * right when one notebook has several matching notebook_temp rows: 2 such rows and 3 notes make
   * 6 joined rows, but noteNum stays 3.
   */
  @Override
  public List<NoteBookModel> selecNoteBookByTimeType(int timeType) {
    final String _sql = "select count(distinct n.note_uuid) as noteNum ,nb.*  from notebook nb left join notebook_temp nbt on nb.notebook_uuid=nbt.notebook_uuid  left join note n on nb.notebook_uuid=n.notebook_uuid where nbt.time_type=? group by nb.notebook_uuid order by nb.notebook_name desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // timeType is bound as an integer at the single placeholder.
    _statement.bindLong(_argIndex, timeType);
    // Runs at once on the calling thread; the result is not watched, so callers must query again
    // to see changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
      final int _cursorIndexOfNotebookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_uuid");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfNoteLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "note_layout");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // An unmatched time type yields an empty list, not null.
      final List<NoteBookModel> _result = new ArrayList<NoteBookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteBookModel _item;
        _item = new NoteBookModel();
        final int _tmpNoteNum;
        _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
        _item.setNoteNum(_tmpNoteNum);
        final String _tmpNotebook_uuid;
        _tmpNotebook_uuid = _cursor.getString(_cursorIndexOfNotebookUuid);
        _item.setNotebook_uuid(_tmpNotebook_uuid);
        final String _tmpNotebook_name;
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        final String _tmpCover_url;
        _tmpCover_url = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCover_url(_tmpCover_url);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final int _tmpNote_layout;
        _tmpNote_layout = _cursor.getInt(_cursorIndexOfNoteLayout);
        _item.setNote_layout(_tmpNote_layout);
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
      // Released in finally because this query runs only once per call.
      _statement.release();
    }
  }

  /**
   * Deletes every notebook whose uuid is in the list, in one statement and one transaction. A null
   * list throws NullPointerException at size(); null entries bind NULL and match nothing.
   */
  @Override
  public void deleteNoteBook(List<String> notebook_uuids) {
    __db.assertNotSuspendingTransaction();
    // The SQL depends on the list size, so it is built per call: 3 ids give "delete from notebook
    // where notebook_uuid in (?,?,?) " with bind positions 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from notebook where notebook_uuid in (");
    final int _inputSize = notebook_uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, since its placeholder
    // count changes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances once per entry, so the i-th list item fills the i-th
    // placeholder; a duplicate id only repeats a value in the IN list.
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
      // All listed rows are removed in one statement, so if it fails, endTransaction rolls back
      // and no row is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
