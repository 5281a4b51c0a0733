/*
 * Reads and writes rows of the template table through Room's runtime helpers, converting them to
 * and from TemplateTb objects and, for two lookups, TemplateModel objects. Writes go through a
 * reusable INSERT OR REPLACE adapter or a delete statement, and each runs inside a database
 * transaction that commits only once setTransactionSuccessful has been called. Reads acquire a
 * pooled query, bind their arguments, open a cursor, resolve column indexes by name, copy rows
 * into new objects, then close the cursor and release the query in a finally block. The two
 * TemplateModel reads left-join the label table to add label_title, while the TemplateTb reads use
 * template columns alone. An instance holds the database from its constructor and two statement
 * helpers built from it, and no other state.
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

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TemplateDao against the RoomDatabase passed in; its methods block the calling thread
 * until the SQL finishes, since none of them returns an asynchronous type.
 */
public final class TemplateDao_Impl implements TemplateDao {
  /**
   * Database that every query, statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert overloads, so a
   * TemplateTb is turned into column values in one place.
   */
  private final EntityInsertionAdapter<TemplateTb> __insertionAdapterOfTemplateTb;

  /**
   * Compiled single-row delete that is reused across calls; deleteTemplateById(String) acquires it
   * and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateById;

  /**
   * Creates the statement helpers eagerly, so constructing this object does not itself touch the
   * database; the SQL is compiled when the helpers are first used.
   */
  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles createQuery's SQL and calls bind once per entity, binding its values
    // into the ten placeholders before executing.
    this.__insertionAdapterOfTemplateTb = new EntityInsertionAdapter<TemplateTb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing with an existing row on a primary or unique key deletes
        // that row and inserts this one, so inserting an existing template overwrites it rather
        // than failing. Column order here fixes the placeholder indexes used in bind.
        return "INSERT OR REPLACE INTO `template` (`temp_uuid`,`temp_title`,`temp_expression`,`label_uuid`,`is_default`,`is_sys`,`create_time`,`update_time`,`temp_description`,`temp_image_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one TemplateTb into placeholders 1 to 10, whose numbers must follow the column list
      // in createQuery; shifting a column there without changing these indexes would store values
      // in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateTb value) {
        // Each string column is checked for null and bound as SQL NULL, because bindString does
        // not accept a null value.
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemp_uuid());
        }
        if (value.getTemp_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemp_title());
        }
        if (value.getTemp_expression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemp_expression());
        }
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel_uuid());
        }
        // is_default and is_sys are bound as integers with no null branch, unlike the string
        // columns around them.
        stmt.bindLong(5, value.getIs_default());
        stmt.bindLong(6, value.getIs_sys());
        if (value.getCreate_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdate_time());
        }
        if (value.getTemp_description() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemp_description());
        }
        if (value.getTemp_image_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemp_image_url());
        }
      }
    };
    // Shares one compiled delete statement among calls; acquire hands it out and release makes it
    // available again.
    this.__preparedStmtOfDeleteTemplateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose temp_uuid equals the bound value; a null argument matches nothing,
        // because SQL equality with NULL is never true.
        final String _query = "delete  from template where temp_uuid=?";
        return _query;
      }
    };
  }

  /**
   * Writes one template, replacing a conflicting row, inside its own transaction.
   */
  @Override
  public void insert(final TemplateTb template) {
    // Room check that throws if this blocking call is made while a suspending transaction is open
    // on this thread.
    __db.assertNotSuspendingTransaction();
    // The write is committed only if setTransactionSuccessful runs; an exception from insert skips
    // it, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateTb.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when insert throws,
      // leaving the connection usable for later calls.
      __db.endTransaction();
    }
  }

  /**
   * Writes a list of templates in a single transaction, so either all rows are stored or, if one
   * insert throws, none of them are.
   */
  @Override
  public void insert(final List<TemplateTb> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same compiled statement once per element in list order;
      // when two elements clash on a key, the later one replaces the earlier.
      __insertionAdapterOfTemplateTb.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the template whose temp_uuid matches; an unknown or null id deletes no rows and throws
   * nothing.
   */
  @Override
  public void deleteTemplateById(final String temp_uuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which has to be handed back with release in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemplateById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL instead of passed to bindString, which does not accept null.
    if (temp_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, temp_uuid);
    }
    // Binding happens before the transaction starts; only executing the delete is inside it, so a
    // failure rolls back the delete alone.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally so the shared statement is returned
      // whether or not the delete succeeded.
      __preparedStmtOfDeleteTemplateById.release(_stmt);
    }
  }

  /**
   * Returns the template with the given temp_uuid, together with the label_title of its label, or
   * null when no row matches.
   */
  @Override
  public TemplateModel selectTemplateByUuid(final String temp_uuid) {
    // The left join keeps templates whose label_uuid has no row in label, giving them a null
    // label_title instead of dropping them.
    final String _sql = "select t.*,l.label_title from template t left join label l on t.label_uuid=l.label_uuid where temp_uuid=? ";
    // Acquires a pooled query with one argument slot; release in the finally block returns it, so
    // it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (temp_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, temp_uuid);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned rather than copied into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading; getColumnIndexOrThrow throws if
      // the result lacks a column, such as after a schema change.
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
      // label_title comes from the joined label table, which is why this read fills a
      // TemplateModel rather than a TemplateTb.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final TemplateModel _result;
      // Only the first row is read; if the join yields several rows, for example two labels
      // sharing a label_uuid, the others are ignored, and with no ORDER BY which row comes first
      // is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new TemplateModel();
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _result.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _result.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _result.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
      } else {
        // An empty result gives null rather than an empty object, so callers have to check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally so both happen even if reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same join and row mapping as selectTemplateByUuid, but matches on temp_title; a null title
   * matches nothing and returns null, and if several templates share the title the first row found
   * is used.
   */
  @Override
  public TemplateModel selectDefaultTempByTimeType(String temp_title) {
    // No is_default or is_sys filter applies here, so any template with this title can be
    // returned.
    final String _sql = "select t.*,l.label_title from template t left join label l on t.label_uuid=l.label_uuid where temp_title=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (temp_title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, temp_title);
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
      if(_cursor.moveToFirst()) {
        _result = new TemplateModel();
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _result.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _result.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _result.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.setLabel_title(_cursor.getString(_cursorIndexOfLabelTitle));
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
   * Returns every template as TemplateTb without label data, in the order set by the SQL below; an
   * empty table yields an empty list, not null.
   */
  @Override
  public List<TemplateTb> selectAll() {
    // Sorts system rows before custom ones, then defaults first within each group; for example
    // rows (is_sys 0, is_default 1), (1, 0), (1, 1) come back as (1, 1), (1, 0), (0, 1). Rows tied
    // on both columns have no fixed order.
    final String _sql = "select * from template order by is_sys desc ,is_default desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // The cursor's row count sets the list's starting capacity, so adding rows does not grow the
      // backing array.
      final List<TemplateTb> _result = new ArrayList<TemplateTb>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row and runs zero times
      // on an empty result.
      while(_cursor.moveToNext()) {
        final TemplateTb _item;
        _item = new TemplateTb();
        _item.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _item.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _item.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _item.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows with is_sys equal to 1, defaults first, as an empty list when there are none.
   */
  @Override
  public List<TemplateTb> selectTempByIsSystem() {
    // As is_sys is 1 for every selected row, the order comes from is_default descending and then
    // create_time ascending; create_time holds strings, so it is compared as text.
    final String _sql = "select * from template where is_sys=1 order by is_sys desc ,is_default desc ,create_time ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<TemplateTb> _result = new ArrayList<TemplateTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateTb _item;
        _item = new TemplateTb();
        _item.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _item.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _item.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _item.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with is_sys equal to 0, ordered by create_time ascending, which holds strings and
   * is compared as text.
   */
  @Override
  public List<TemplateTb> selectTempByIsCustom() {
    // Rows whose is_sys is neither 0 nor 1 appear in neither this list nor selectTempByIsSystem.
    final String _sql = "select * from template where is_sys=0 order by create_time ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<TemplateTb> _result = new ArrayList<TemplateTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateTb _item;
        _item = new TemplateTb();
        _item.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _item.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _item.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _item.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one template by temp_uuid without the label join, returning null when no row matches
   * or the id is null.
   */
  @Override
  public TemplateTb selectTempById(String temp_uuid) {
    // No ORDER BY is given, so if several rows carry this temp_uuid the one returned is not fixed.
    final String _sql = "select * from template where temp_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (temp_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, temp_uuid);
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
      if(_cursor.moveToFirst()) {
        _result = new TemplateTb();
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _result.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _result.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _result.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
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
   * Returns the rows that are both default and system, unordered, as an empty list when none
   * exist.
   */
  @Override
  public List<TemplateTb> selectAllByDefault() {
    // Both conditions must hold, so a default custom template (is_sys 0) is left out.
    final String _sql = "select * from template where is_default=1 and is_sys=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<TemplateTb> _result = new ArrayList<TemplateTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateTb _item;
        _item = new TemplateTb();
        _item.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _item.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _item.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _item.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _item.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the default system template with the given title, or null when none matches.
   */
  @Override
  public TemplateTb selectDefaultTempByType(String temp_title) {
    // Adds the title check to the filter used by selectAllByDefault; of several matching rows only
    // the first the cursor returns is used.
    final String _sql = "select * from template where is_default=1 and is_sys=1 and temp_title =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (temp_title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, temp_title);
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
      // A row is used only when moveToFirst succeeds; otherwise the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TemplateTb();
        _result.setTemp_uuid(_cursor.getString(_cursorIndexOfTempUuid));
        _result.setTemp_title(_cursor.getString(_cursorIndexOfTempTitle));
        _result.setTemp_expression(_cursor.getString(_cursorIndexOfTempExpression));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setIs_default(_cursor.getInt(_cursorIndexOfIsDefault));
        _result.setIs_sys(_cursor.getInt(_cursorIndexOfIsSys));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setTemp_description(_cursor.getString(_cursorIndexOfTempDescription));
        _result.setTemp_image_url(_cursor.getString(_cursorIndexOfTempImageUrl));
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
   * Deletes every template whose temp_uuid is in the list in one statement; a null list throws at
   * size() before any SQL runs.
   */
  @Override
  public void deleteTemplateById(List<String> temp_uuid) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the list size, so
    // the shared fixed-size statement cannot be used.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete  from template where temp_uuid in (");
    final int _inputSize = temp_uuid.size();
    // Appends one comma-separated placeholder per element; a list of three ids gives "in (?,?,?)",
    // bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles the statement just built on this call rather than acquiring a shared one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order; a null element is bound as NULL and matches no row, and duplicate
    // ids simply match the same row twice.
    for (String _item : temp_uuid) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advances the one-based index so the next element fills the next placeholder.
      _argIndex ++;
    }
    // Only the execution is inside the transaction, so the delete is applied in full or, on
    // failure, rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
