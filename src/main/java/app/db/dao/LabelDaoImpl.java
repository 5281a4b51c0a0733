/*
 * Stores and reads labels in a Room database through statements compiled in the constructor and
 * bound per call. insertAll writes a list of LabelTb rows in one transaction, so either all rows
 * are written or none are. getLabelCounts joins labels to notes, groups by label, and maps each
 * row into a LabelModel that carries the count. The query borrows a pooled RoomSQLiteQuery and
 * returns it, together with closing its cursor, in a finally block so an exception while reading
 * does not leak either one.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.model.LabelModel;

import java.util.ArrayList;
import java.util.List;

public final class LabelDaoImpl implements LabelDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LabelTb> __insertionAdapterOfLabelTb;

  /**
   * Holds an update statement matched on label_uuid; it binds five values for four columns because
   * the uuid is needed again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<LabelTb> __updateAdapterOfLabelTb;

  public final SharedSQLiteStatement __preparedStmtOfDeleteLabel;

  public LabelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabelTb = new EntityInsertionAdapter<LabelTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key column and writes the
        // new one, so a duplicate key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `label` (`label_uuid`,`label_title`,`create_time`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelTb value) {
        // bindString cannot take null, so each nullable field is bound as SQL NULL instead;
        // indexes 1 to 4 follow the column order in the query text.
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
    this.__updateAdapterOfLabelTb = new EntityDeletionOrUpdateAdapter<LabelTb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint clash and undoes only its own changes,
        // leaving earlier work in the open transaction as it was.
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
        // Placeholder 5 feeds the WHERE clause with the same uuid as placeholder 1, so the row is
        // found by its current uuid and that column keeps its value.
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel_uuid());
        }
      }
    };
    this.__preparedStmtOfDeleteLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from label where label_uuid=?";
        return _query;
      }
    };
  }

  public void insertAll(final List<LabelTb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelTb.insert(entities);
      // Without this call, endTransaction rolls back, so a failure partway through the list leaves
      // none of its rows written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // labels ordered by note count, labels without notes left out
  public List<LabelModel> getLabelCounts() {
    // count(distinct) skips the NULL note_uuid that the left join gives a label with no notes, so
    // that label counts 0 and HAVING drops it. Ties sort by title descending, so labels "b" and
    // "a" with 3 notes each come out "b" first.
    final String _sql = "select count(distinct n.note_uuid) num,l.* from label l left join note n on l.label_uuid=n.label_uuid group by l.label_uuid having num>0 order by num desc,label_title desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The num alias from the select list is read like a column; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized to the row count up front, and an empty result returns an empty list,
      // never null.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        _item = new LabelModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _item.setLabel_uuid(_tmpLabel_uuid);
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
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
      // The cursor is closed before the statement goes back to Room's pool, where another query
      // can reuse it.
      _cursor.close();
      _statement.release();
    }
  }
}
