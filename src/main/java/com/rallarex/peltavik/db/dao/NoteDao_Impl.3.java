package com.rallarex.peltavik.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TemplateAllModel;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of NoteDao. Arguments are bound by placeholder position and columns
 * are looked up by name, so renaming a column or alias makes getColumnIndexOrThrow throw
 * IllegalArgumentException when the query runs.
 */
@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  /**
   * All queries run against this database; the LiveData methods also register with its
   * invalidation tracker.
   */
  private final RoomDatabase __db;


  /**
   * Observable list of the template children linked to a notebook for one time_type.
   */
  @Override
  public LiveData<List<TemplateChildTb>> selectTemplate(final String notebook_uuid,
      final int time_type) {
    final String _sql = "select tc.* from template_child tc left join notebook_temp nt on tc.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=?";
    // The statement is bound once here and reused by every re-run of call(), so it must not be
    // released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is time_type and placeholder 2 is notebook_uuid, matching their order in the
    // SQL text, which is the reverse of the parameter order. Swapping the indexes would compare a
    // uuid against time_type.
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    // A null uuid is bound as SQL NULL. Because "= NULL" is never true, the query then returns no
    // rows rather than failing.
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    // The query re-runs whenever either listed table changes. A table added to the SQL but missing
    // from this array would not refresh the LiveData. The false argument means the query runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"template_child",
        "notebook_temp"}, false, new Callable<List<TemplateChildTb>>() {
      @Override
      public List<TemplateChildTb> call() throws Exception {
        // Each invalidation yields a fresh list; the cursor is closed in finally even if a column
        // lookup throws.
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
          // Presized to the row count; an empty result returns an empty list, never null.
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
        }
      }

      // The pooled statement is released only when the callable itself is collected, so it stays
      // reserved for the lifetime of the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable variant: the list is recomputed on each change to any joined table.
   */
  @Override
  public LiveData<List<TemplateAllModel>> selectTemplateByNotebookIdandTiemtype(
      final String notebook_uuid, final int time_type) {
    // A row must match notebook_temp, because nt.time_type=? and nt.notebook_uuid=? are never true
    // when the left join finds no nt row. The label join can still leave label columns null. Rows
    // come ordered by tc.order_by; ties have no set order.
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
    // Every table in the four-way join is listed, so a change to a label or template row also
    // refreshes observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"template",
        "template_child", "label", "notebook_temp"}, false, new Callable<List<TemplateAllModel>>() {
      @Override
      public List<TemplateAllModel> call() throws Exception {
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
          final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
          // The SELECT * join returns temp_uuid, create_time and update_time from more than one
          // table. Each name is looked up again here, and the setters below are called once per
          // lookup, so the item keeps the value from the last read in each group.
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
            // This is the third setTemp_uuid call on the same item. Only this last value survives.
            // Reorder these calls only if you mean to change which value is kept.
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TemplateModel selectTemplateByIdAndtype(String notebook_uuid, int time_type) {
    // Only the first matching row is used. The query has no ORDER BY, so when a notebook and
    // time_type map to several templates, which one is returned is not fixed. label_title is null
    // when the template has no label row.
    final String _sql = "select t.*,l.label_title from template t left join label l on t.label_uuid=l.label_uuid left join notebook_temp nt on t.temp_uuid=nt.temp_uuid where nt.time_type=? and nt.notebook_uuid=?";
    // The second argument is the number of placeholders in _sql and must be kept equal to it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time_type);
    _argIndex = 2;
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    // Throws if called from inside a suspending transaction, because this blocking read cannot
    // join it.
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
      // Returns null when no template matches, so callers must check before use.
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
      // The cursor is closed before the statement goes back to the pool. After release() the
      // statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking, one-shot version of the template-child lookup; it must not run where blocking is
   * disallowed.
   */
  @Override
  public List<TemplateChildTb> selectTemplateChild(String notebook_uuid, int time_type) {
    // The query has no ORDER BY, so the children come in whatever order SQLite yields. Callers
    // needing order_by sequence must sort the list themselves.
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

  /**
   * Total number of notes.
   */
  @Override
  public NumModel selectNoteNum() {
    // count(*) always yields exactly one row, so for an existing table the result is never null;
    // an empty table gives num = 0.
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

  /**
   * Total number of note children.
   */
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

  @Override
  public NumModel selectNoteCharacterNum() {
    // sum() over no rows is NULL, and ifnull turns it into 0. Example: two rows with
    // content_length 120 and 30 give 150; an empty note_child gives 0. The alias num must match
    // the lookup below.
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

  @Override
  public NoteModel selectNoteByStartDay() {
    // Only notes with time_type 1 are read. After sorting by day ascending, the first row is the
    // earliest one. Notes sharing that day have no fixed order between them.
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
      // Only the first row is mapped, and null is returned when there is no such note.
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
}
