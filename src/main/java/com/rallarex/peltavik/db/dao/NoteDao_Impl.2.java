package com.rallarex.peltavik.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  @Override
  public List<NoteModel> selectList(String day, int timeType, String notebook_uuid) {
    // Both joins are left joins, so a note whose label or notebook row is missing is still
    // returned, with label_title or notebook_name read as null. Only label_title and notebook_name
    // come from the joined tables, so no joined column shares a name with a note column and the
    // name lookups below stay unambiguous.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.time_type=? and n.day=? and n.notebook_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered by their position in the SQL, not by the method's parameter order:
    // time_type is 1, day is 2 and notebook_uuid is 3. Reordering the WHERE clause means
    // renumbering these binds.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    // A null day is bound as SQL NULL, and "n.day = NULL" is never true. A null argument therefore
    // yields an empty list and does not match notes whose day is null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 3;
    // Same rule as day: a null notebook_uuid matches no rows.
    if (notebook_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notebook_uuid);
    }
    // Fails fast when called while a suspending transaction is in progress that this call is not
    // part of, instead of waiting on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory and reads from the database while
    // open; null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, not per row. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so a renamed or dropped column
      // fails here before any row is mapped.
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
      // getCount makes the whole result countable up front and presizes the list, so adding rows
      // never grows it. An empty result gives an empty list, never null.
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
        // getInt returns 0 for a NULL time_type, so a missing value cannot be told apart from a
        // stored 0. The same holds for datediff_days below.
        _tmpTime_type = _cursor.getInt(_cursorIndexOfTimeType);
        _item.setTime_type(_tmpTime_type);
        final int _tmpDatediff_days;
        // A NULL datediff_days reads as 0, just like time_type above.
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
      // Runs even when a column lookup or getter throws. After release the statement goes back to
      // a shared pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteModel> selectTimeLineData() {
    // day_order is read as a String. If it is stored as text it sorts character by character, so
    // "10" comes before "9" unless values are zero-padded. Rows with equal day_order come back in
    // no guaranteed order.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid order by day_order";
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

  @Override
  public List<NoteModel> selectTimeLineDataDesc() {
    // Same query and mapping as selectTimeLineData with the order reversed. Rows with equal
    // day_order still have no guaranteed order among themselves.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid order by day_order desc";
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

  @Override
  public List<NoteModel> selectDataByDate(String start_day, String end_day) {
    // Grouping by day while selecting every column gives one row per distinct day. SQLite fills
    // the other columns from some row in that group, and which note it uses is not specified, so
    // callers get one representative note per day rather than a particular one. Only rows with
    // time_type 1 are considered.
    final String _sql = "select * from note  where time_type=1 and day>=? and day<=? group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both bounds are inclusive and compared as text, so the range follows calendar order only
    // when day strings are fixed-width with the largest unit first; as text, "9" sorts after "10".
    // A null bound matches nothing, because a comparison with NULL is never true, and the list
    // comes back empty.
    int _argIndex = 1;
    if (start_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_day);
    }
    _argIndex = 2;
    if (end_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same per-name lookup as the joined queries, but only for note columns; asking here for
      // label_title or notebook_name would throw, since this SQL does not return them.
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
      // This query has no joins, so label_title and notebook_name are never read and stay unset on
      // each returned note.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
