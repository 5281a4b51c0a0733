/*
 * Stores and reads the child rows of a template in the template_child table. insertAll writes a
 * batch with insert-or-replace semantics, deleteByTemplateUuid removes every child of one
 * template, and getByTemplateUuid reads them back sorted by order_by. The insertion adapter and
 * delete statement are built once in the constructor and reused across calls. Each write runs
 * inside its own transaction on the shared RoomDatabase, and every method first checks that the
 * calling thread is not inside a suspending transaction.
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

import com.rallarex.peltavik.db.entity.TemplateChildTb;

import java.util.ArrayList;
import java.util.List;

public final class TemplateChildDaoImpl implements TemplateChildDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TemplateChildTb> __insertionAdapterOfTemplateChildTb;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByTemplateUuid;

  public TemplateChildDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the nine template_child columns by position, 1 temp_child_uuid through 9 update_time;
    // the placeholder order in createQuery and the bind indexes must change together or values
    // land in the wrong columns.
    this.__insertionAdapterOfTemplateChildTb = new EntityInsertionAdapter<TemplateChildTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored one on a uniqueness constraint
        // replaces it instead of aborting the batch.
        return "INSERT OR REPLACE INTO `template_child` (`temp_child_uuid`,`temp_uuid`,`temp_child_title`,`temp_child_content`,`temp_child_content_h5`,`temp_child_content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TemplateChildTb value) {
        // Each nullable string getter becomes SQL NULL when null, since bindString is not given
        // null values here.
        if (value.getTemp_child_uuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTemp_child_uuid());
        }
        if (value.getTemp_uuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTemp_uuid());
        }
        if (value.getTemp_child_title() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTemp_child_title());
        }
        if (value.getTemp_child_content() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTemp_child_content());
        }
        if (value.getTemp_child_content_h5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTemp_child_content_h5());
        }
        if (value.getTemp_child_content_h5_noimg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTemp_child_content_h5_noimg());
        }
        // order_by is bound unconditionally as a long at index 7, with no null branch.
        statement.bindLong(7, value.getOrder_by());
        if (value.getCreate_time() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdate_time());
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deletes reuse one
    // statement.
    this.__preparedStmtOfDeleteByTemplateUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from template_child where temp_uuid =?";
        return _query;
      }
    };
  }

  public void insertAll(final List<TemplateChildTb> templateChildTbList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the whole batch back. An empty list commits nothing.
      __insertionAdapterOfTemplateChildTb.insert(templateChildTbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteByTemplateUuid(final String templateUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTemplateUuid.acquire();
    // A null uuid binds NULL, and since temp_uuid = NULL is never true in SQL, nothing is deleted.
    if (templateUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, templateUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement goes back
      // to the pool even when the delete throws.
      __preparedStmtOfDeleteByTemplateUuid.release(_stmt);
    }
  }

  public List<TemplateChildTb> getByTemplateUuid(final String templateUuid) {
    // Children come back in ascending order_by; for example, stored values 3, 1, 2 are returned as
    // 1, 2, 3, and rows with equal values have no defined order among themselves.
    final String _sql = "select * from template_child where temp_uuid=? order by order_by ";
    // Borrowed from Room's query pool with room for one argument and released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null uuid matches no rows, so the result is an empty list.
    if (templateUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so the mapping does not depend on the column order of
      // select *; a missing column throws before any row is read.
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
        _item = new TemplateChildTb();
        final String _tmpTemp_child_uuid;
        _tmpTemp_child_uuid = _cursor.getString(_cursorIndexOfTempChildUuid);
        _item.setTemp_child_uuid(_tmpTemp_child_uuid);
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _item.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_child_title;
        _tmpTemp_child_title = _cursor.getString(_cursorIndexOfTempChildTitle);
        _item.setTemp_child_title(_tmpTemp_child_title);
        final String _tmpTemp_child_content;
        _tmpTemp_child_content = _cursor.getString(_cursorIndexOfTempChildContent);
        _item.setTemp_child_content(_tmpTemp_child_content);
        final String _tmpTemp_child_content_h5;
        _tmpTemp_child_content_h5 = _cursor.getString(_cursorIndexOfTempChildContentH5);
        _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
        final String _tmpTemp_child_content_h5_noimg;
        _tmpTemp_child_content_h5_noimg = _cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
        _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
        final int _tmpOrder_by;
        // A NULL order_by reads as 0 through getInt.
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
}
