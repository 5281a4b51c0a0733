package com.rallarex.peltavik.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This implements NoteDao over a single RoomDatabase. Fixed queries map columns strictly, while
 * caller-built queries map only the columns they return.
 */
public final class NoteDao_Impl implements NoteDao {
  /**
   * All queries and statements run on this database, and the delete methods open their
   * transactions on it.
   */
  private final RoomDatabase __db;

  @Override
  public List<NoteModel> selectNoteBySearch(final String searchText, final boolean isDesc) {
    // Each ? is bound separately by position, so the search text fills slots 1 and 2 and the sort
    // flag fills slots 3 and 4. Adding a ? anywhere shifts every later index and the acquire count
    // below.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title like ? or nc.content like ? group by n.note_uuid order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The text goes to LIKE unchanged, with no wildcards added, so the caller must supply any % or
    // _ for a partial match. A null binds NULL, and LIKE NULL is never true, so the result is an
    // empty list.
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
    // Only 1 or 0 may reach the CASE tests, because any other value would match neither branch and
    // leave the rows unordered.
    final int _tmp = isDesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isDesc ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and the null means the query runs
    // without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column list is fixed by the SQL above, so a missing column can only come from a schema
      // change, and the lookup throws rather than returning -1.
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
      // getCount runs the query to the end, so the list is presized to the exact row count.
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
        // A NULL time_type or datediff_days reads as 0 through getInt, so 0 cannot be told apart
        // from an absent value.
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

  @Override
  public List<String> selectNotesBydates(final String notebook_uuid, final int timeType,
      final List<String> days) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select note_uuid from note where notebook_uuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and time_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and day in (");
    // A null list throws here. An empty list yields "in ()", which SQLite accepts and which
    // matches no row.
    final int _inputSize = days.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The two fixed parameters come before the list. For example, three days give "day in (?,?,?)"
    // and 2 + 3 = 5 arguments, bound at indexes 1, 2, then 3 to 5.
    final int _argCount = 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null notebook_uuid binds NULL, and "= NULL" is never true, so no ids are returned. The
    // same applies to null entries in days.
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 3;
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
        // Only note_uuid is selected, so column 0 is always that id.
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNoteByNoteUuid(final List<String> note_uuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note ");
    _stringBuilder.append(" where note_uuid in (");
    // The number of placeholders must equal the list size, because the loop below binds exactly
    // one value per element in list order. A null list throws before anything is compiled.
    StringUtil.appendPlaceholders(_stringBuilder, note_uuids.size());
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction starts, so only the delete itself
    // runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : note_uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoteByNoteBookUuid(final List<String> notebook_uuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from note ");
    _stringBuilder.append(" where notebook_uuid in (");
    // Like the delete by note id, this binds one placeholder per notebook id. A null entry binds
    // NULL, which matches no row.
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
    // This removes only note rows. Rows in other tables that refer to these notebooks are not
    // touched here.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NoteModel> selectTimeLineDataBy(SupportSQLiteQuery querys) {
    // Room throws if this blocking call is made while a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The caller builds the query, so the selected columns vary. Each lookup below returns -1 for
    // a column that is absent, and that field keeps the NoteModel default.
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
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        // These -1 checks let a caller select any subset of columns, or add extra ones that are
        // ignored, without this mapping failing.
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
      // Only the cursor is closed here. The SupportSQLiteQuery object belongs to the caller.
      _cursor.close();
    }
  }

  @Override
  public NumModel selectDataNum(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndex(_cursor, "note_child_title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final NumModel _result;
      // Only the first row is read and any others are dropped. An empty result returns null rather
      // than an empty NumModel, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new NumModel();
        if (_cursorIndexOfNoteChildTitle != -1) {
          final String _tmpNote_child_title;
          _tmpNote_child_title = _cursor.getString(_cursorIndexOfNoteChildTitle);
          _result.setNote_child_title(_tmpNote_child_title);
        }
        if (_cursorIndexOfNum != -1) {
          final int _tmpNum;
          // A NULL num, for example from an aggregate over no rows, reads as 0.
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

  @Override
  public List<LabelModel> selectTitleDatasByFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndex(_cursor, "label_uuid");
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndex(_cursor, "label_title");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      // num has no matching label column, so the caller's query must alias a computed value as num
      // for it to be filled. Otherwise it keeps the LabelModel default.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
