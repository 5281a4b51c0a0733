/*
 * Writes and reads rows of the template table through a RoomDatabase. Single and batch inserts
 * share one insert-or-replace adapter, while three lookups each borrow a pooled query, map at most
 * one row, and return null when nothing matches. getTemplateModelByUuid joins the label table to
 * add the label title to a TemplateModel. The constructor also prepares a reusable delete-by-uuid
 * statement. Writes run in a transaction, and every method first checks that the thread is not
 * inside a suspending transaction.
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

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.List;

public final class TemplateDaoImpl implements TemplateDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and used by both insert and insertAll, so both write the same
   * ten columns under the same conflict rule.
   */
  public final EntityInsertionAdapter<TemplateTb> __insertionAdapterOfTemplateTb;

  /**
   * Deletes the template row whose temp_uuid equals its single argument; the statement is handed
   * out with acquire and must be given back with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TemplateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a TemplateTb onto the ten placeholders in createQuery by position, 1 temp_uuid through
    // 10 temp_image_url; reordering either side without the other writes values into the wrong
    // columns.
    this.__insertionAdapterOfTemplateTb = new EntityInsertionAdapter<TemplateTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a uniqueness constraint into replacing the stored row, so
        // writing a template that clashes with a stored one overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `template` (`temp_uuid`,`temp_title`,`temp_expression`,`label_uuid`,`is_default`,`is_sys`,`create_time`,`update_time`,`temp_description`,`temp_image_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TemplateTb value) {
        // Null strings are bound as SQL NULL rather than passed to bindString.
        if (value.getTemp_uuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTemp_uuid());
        }
        if (value.getTemp_title() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTemp_title());
        }
        if (value.getTemp_expression() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTemp_expression());
        }
        if (value.getLabel_uuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel_uuid());
        }
        // is_default and is_sys are primitive ints bound as longs without a null check; the title
        // lookup below filters on both being 1.
        statement.bindLong(5, value.getIs_default());
        statement.bindLong(6, value.getIs_sys());
        if (value.getCreate_time() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdate_time());
        }
        if (value.getTemp_description() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTemp_description());
        }
        if (value.getTemp_image_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTemp_image_url());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from template where temp_uuid=?";
        return _query;
      }
    };
  }

  public void insert(final TemplateTb templateTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction, so a failing insert leaves nothing behind.
      __insertionAdapterOfTemplateTb.insert(templateTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertAll(final List<TemplateTb> templateTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: one failing row rolls back every row of the call,
      // and an empty list commits nothing.
      __insertionAdapterOfTemplateTb.insert(templateTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public TemplateTb getTemplateByTitle(final String title) {
    // Only rows with is_default=1 and is_sys=1 can match, so a row whose title matches but has
    // either flag set to any other value is never returned.
    final String _sql = "select * from template where is_default=1 and is_sys=1 and temp_title =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved before the cursor moves, so a result missing any of the ten
      // columns throws even when no row matches.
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
      final TemplateTb _result;
      // Only the first row is mapped. With no ORDER BY, if two rows share the title, which one is
      // returned is not defined; with no match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TemplateTb();
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_title;
        _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
        _result.setTemp_title(_tmpTemp_title);
        final String _tmpTemp_expression;
        _tmpTemp_expression = _cursor.getString(_cursorIndexOfTempExpression);
        _result.setTemp_expression(_tmpTemp_expression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final int _tmpIs_default;
        // A NULL flag reads as 0 through getInt.
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpIs_sys;
        _tmpIs_sys = _cursor.getInt(_cursorIndexOfIsSys);
        _result.setIs_sys(_tmpIs_sys);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final String _tmpTemp_description;
        _tmpTemp_description = _cursor.getString(_cursorIndexOfTempDescription);
        _result.setTemp_description(_tmpTemp_description);
        final String _tmpTemp_image_url;
        _tmpTemp_image_url = _cursor.getString(_cursorIndexOfTempImageUrl);
        _result.setTemp_image_url(_tmpTemp_image_url);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public TemplateTb getTemplateByUuid(final String uuid) {
    final String _sql = "select * from template where temp_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL; temp_uuid = NULL is never true in SQL, so the method then
    // returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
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
      final TemplateTb _result;
      // At most one row is mapped, and an empty result gives a null return rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        _result = new TemplateTb();
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_title;
        _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
        _result.setTemp_title(_tmpTemp_title);
        final String _tmpTemp_expression;
        _tmpTemp_expression = _cursor.getString(_cursorIndexOfTempExpression);
        _result.setTemp_expression(_tmpTemp_expression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpIs_sys;
        _tmpIs_sys = _cursor.getInt(_cursorIndexOfIsSys);
        _result.setIs_sys(_tmpIs_sys);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final String _tmpTemp_description;
        _tmpTemp_description = _cursor.getString(_cursorIndexOfTempDescription);
        _result.setTemp_description(_tmpTemp_description);
        final String _tmpTemp_image_url;
        _tmpTemp_image_url = _cursor.getString(_cursorIndexOfTempImageUrl);
        _result.setTemp_image_url(_tmpTemp_image_url);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public TemplateModel getTemplateModelByUuid(final String uuid) {
    // LEFT JOIN keeps the template even without a matching label. Only l.label_title is taken from
    // label, so label_uuid in the result is the template's own column and its name is unambiguous.
    final String _sql = "select t.*,l.label_title from template t left join label l on t.label_uuid=l.label_uuid where temp_uuid=? ";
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
      // Filled from the joined label row; a template whose label_uuid is null or matches no label
      // gets a null label title.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final TemplateModel _result;
      // Uses the same ten-column mapping as getTemplateByUuid, with the label title set last.
      if(_cursor.moveToFirst()) {
        _result = new TemplateModel();
        final String _tmpTemp_uuid;
        _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
        _result.setTemp_uuid(_tmpTemp_uuid);
        final String _tmpTemp_title;
        _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
        _result.setTemp_title(_tmpTemp_title);
        final String _tmpTemp_expression;
        _tmpTemp_expression = _cursor.getString(_cursorIndexOfTempExpression);
        _result.setTemp_expression(_tmpTemp_expression);
        final String _tmpLabel_uuid;
        _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
        _result.setLabel_uuid(_tmpLabel_uuid);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final int _tmpIs_sys;
        _tmpIs_sys = _cursor.getInt(_cursorIndexOfIsSys);
        _result.setIs_sys(_tmpIs_sys);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final String _tmpTemp_description;
        _tmpTemp_description = _cursor.getString(_cursorIndexOfTempDescription);
        _result.setTemp_description(_tmpTemp_description);
        final String _tmpTemp_image_url;
        _tmpTemp_image_url = _cursor.getString(_cursorIndexOfTempImageUrl);
        _result.setTemp_image_url(_tmpTemp_image_url);
        final String _tmpLabel_title;
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _result.setLabel_title(_tmpLabel_title);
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
