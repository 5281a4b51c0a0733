package com.rallarex.peltavik.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for reading notes. Each query joins a note to its label title and
 * notebook name and maps every row to a fresh NoteModel. Each method blocks until the whole result
 * list is built.
 */
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  /**
   * Returns the notes whose day value starts with the given year, ordered by day_order and then
   * note_uuid. Both keys run descending when desc is true and ascending otherwise. Returns an
   * empty list when nothing matches.
   */
  @Override
  public List<NoteModel> selectNoteByYear(String year, boolean desc) {
    // substr(n.day, 1, 4) takes characters 1 to 4 of day (1-based), so a row matches only when
    // those four characters equal year exactly. A year argument of any other length never matches.
    // The ordering turns on a bound flag: a CASE with no ELSE is NULL when its condition fails.
    // With desc true, the two "? = 0" keys are NULL on every row and so have no effect. That
    // leaves day_order DESC, then note_uuid DESC. With desc false, only the ascending pair takes
    // effect.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where substr(n.day, 1, 4)=? order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    // The 5 must equal the number of ? placeholders in _sql. Adding or removing a placeholder
    // without changing it breaks the binding below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null year binds SQL NULL. substr(...) = NULL is never true, so the query then returns an
    // empty list rather than every note.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // Placeholders 2 to 5 all carry the same flag. If they ever differed, the CASE keys would
    // contradict one another and the order would stop matching desc.
    _argIndex = 2;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 4;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    _argIndex = 5;
    _statement.bindLong(_argIndex, desc ? 1L : 0L);
    // Room rejects a blocking query made while a suspending transaction is open on this thread,
    // and this call raises that error before touching the cursor.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so a running query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup is by name and throws if the name is absent from the result. Renaming a note
      // column, or the label_title or notebook_name aliases, makes this method fail at runtime
      // rather than return partial data.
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
      // label_title and notebook_name come from left joins. They read as null when a note has no
      // matching label or notebook, and the note is still returned.
      final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
      final int _cursorIndexOfNotebookName = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      // getCount() sizes the list to the row count, so the loop adds without growing it.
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
        // time_type and datediff_days are read as int. A NULL in either column cannot be told
        // apart from 0 once it lands on the model.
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
      // The list is fully built before the cursor is closed, so returning it here is valid. The
      // statement goes back to Room's pool on release and must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the notes that have a note_child with the given title and non-empty content_h5,
   * ordered like selectNoteByYear by day_order then note_uuid in the direction set by desc.
   */
  @Override
  public List<NoteModel> selectNoteByGirdTitle(String gridtitle, boolean desc) {
    // The WHERE test on nc columns drops notes with no matching note_child, so the left join to
    // note_child acts as an inner join. A note is returned once per matching note_child row, so
    // two qualifying children give two copies of the same note. content_h5 != '' is not true for
    // NULL content, so children with NULL content_h5 are excluded too.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title=? and nc.content_h5!=''  order by  case when ? = 1 then n.day_order end desc, case when ? = 0 then n.day_order end asc,case when ? = 1 then n.note_uuid end desc, case when ? = 0 then n.note_uuid end asc ";
    // Five placeholders: the title, then four copies of the sort flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null title binds SQL NULL, and note_child_title = NULL is never true, so the result is
    // empty.
    if (gridtitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gridtitle);
    }
    // As in selectNoteByYear, all four flag slots get the same value. The CASE keys in the ORDER
    // BY depend on that.
    _argIndex = 2;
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

  /**
   * Returns the notes whose expression equals mood, in ascending day_order only.
   */
  @Override
  public List<NoteModel> selectNoteByMood(String mood) {
    // There is no secondary key here, unlike the other two queries. Notes with equal day_order
    // come back in no defined order, and there is no descending option.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.expression=?  order by n.day_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mood binds SQL NULL. expression = NULL matches no row, so notes whose expression is
    // NULL are never returned by this method.
    if (mood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mood);
    }
    // Same guard as in the other queries: this call must not run inside a suspending transaction.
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
      // Rows map one to one onto NoteModel objects. An empty result gives an empty list, never
      // null.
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
      // The cursor and statement are released in the finally block below, even if a column lookup
      // throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
