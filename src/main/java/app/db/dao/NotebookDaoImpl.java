/*
 * Saves and reads notebook rows through Room. The constructor prepares an INSERT OR REPLACE
 * adapter and a shared delete statement; insert and insertAll run the adapter inside a
 * transaction, while findByUuid and countNotebooks bind a pooled RoomSQLiteQuery, map the first
 * cursor row and return null when there is none. __db and the adapter are public fields, and the
 * Callable query classes in this package reach the database through dao.__db.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

public final class NotebookDaoImpl implements NotebookDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<NoteBookTb> __insertionAdapterOfNoteBookTb;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public NotebookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteBookTb = new EntityInsertionAdapter<NoteBookTb>(__db) {
      @Override
      public String createQuery() {
        // A notebook that clashes on a unique or primary-key column replaces the stored row, so
        // re-inserting an existing notebook overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `notebook` (`notebook_uuid`,`notebook_name`,`cover_url`,`is_default`,`note_layout`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteBookTb value) {
        // Positions 1 to 7 follow the column list above; is_default and note_layout are bound as
        // integers, and the nullable strings as SQL NULL.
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
        stmt.bindLong(4, value.getIs_default());
        stmt.bindLong(5, value.getNote_layout());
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
    // Shared compiled delete by notebook_uuid; whoever uses it must acquire, bind index 1, execute
    // and then release it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from notebook where notebook_uuid=? ";
        return _query;
      }
    };
  }

  public void insert(NoteBookTb notebook) {
    // Same Room guard as the other write: this blocking call may not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in a transaction so the write is committed only after the insert returns without
      // throwing.
      __insertionAdapterOfNoteBookTb.insert(notebook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertAll(List<NoteBookTb> notebooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failure on any notebook rolls back every row this
      // call had already written.
      __insertionAdapterOfNoteBookTb.insert(notebooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public NoteBookTb findByUuid(String uuid) {
    final String _sql = "select * from notebook where notebook_uuid=?";
    // Pooled query with one argument slot, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which notebook_uuid = NULL never matches, so the method returns
    // null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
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
      // Only the first row is mapped; if several rows shared the uuid the rest would be ignored.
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
      _statement.release();
    }
  }

  public NumModel countNotebooks() {
    // count(1) counts every row, and the alias num lets getColumnIndexOrThrow find the value by
    // name; with 3 notebooks the model's num is 3.
    final String _sql = "select count(1) as num from notebook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumModel _result;
      // An aggregate with no GROUP BY yields exactly one row, so an empty table gives a NumModel
      // whose num is 0.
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
      // Pool release happens after the cursor closes, as in findByUuid.
      _statement.release();
    }
  }
}
