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
 * Room DAO implementation that reads notes together with their label title and notebook name.
 * Every query has the same shape: acquire a pooled statement, bind the arguments, run it, map each
 * row into a new NoteModel, then close the cursor and release the statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // The database every query in this class runs against. It is final, so every call uses the same
  // instance.
  private final RoomDatabase __db;

  // Returns the notes whose expression equals the given mood, highest day_order first. The list is
  // never null, and no matching rows give an empty list.
  @Override
  public List<NoteModel> selectNoteByMoodDesc(final String mood) {
    // The left joins keep notes whose label or notebook row is missing, and label_title and
    // notebook_name come back null for those notes. Only these two columns are taken from the
    // joined tables, so no column name from n.* appears twice and the name lookups below find a
    // single match.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.expression=?  order by n.day_order desc";
    // The argument count of 1 must match the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mood binds SQL NULL. In SQL, expression = NULL is never true, so a null mood always
    // yields an empty list. It does not return the notes that have no expression.
    if (mood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mood);
    }
    // Throws if this is called while a suspending transaction is active, because this query blocks
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is, without copying it into memory first. null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. Every name must be present in the
      // result. Renaming or removing a note column makes this throw IllegalArgumentException
      // before any row is read.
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
      // Sized to the row count so the list does not grow while it is filled.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result never enters the loop.
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final String _tmpNote_uuid;
        // getString returns null for a NULL column, so any String field of the model may be null.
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
        // getInt returns 0 for a NULL column, so a missing time_type reads back as 0 and looks the
        // same as a stored 0. datediff_days below behaves the same way.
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
        // Null when the note has no label or its label row is missing, because of the left join.
        _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
        _item.setLabel_title(_tmpLabel_title);
        final String _tmpNotebook_name;
        // Null when the note's notebook row is missing, because of the left join.
        _tmpNotebook_name = _cursor.getString(_cursorIndexOfNotebookName);
        _item.setNotebook_name(_tmpNotebook_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception above, including a missing column. The cursor is
      // closed before the statement goes back to the pool, and the statement must not be used
      // after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the notes with the given label, ascending by day_order. Row mapping and null handling
  // are the same as in selectNoteByMoodDesc.
  @Override
  public List<NoteModel> selectNoteByLabelUuid(final String labelUuid) {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.label_uuid=?  order by n.day_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null labelUuid binds NULL, which matches no row. Notes without a label therefore cannot be
    // fetched through this method.
    if (labelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUuid);
    }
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

  // Same as selectNoteByLabelUuid but with the highest day_order first. The two methods differ
  // only in the order clause.
  @Override
  public List<NoteModel> selectNoteByLabelUuidDesc(final String labelUuid) {
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.label_uuid=?  order by n.day_order desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUuid);
    }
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

  // Returns the notes that have both a latitude and a longitude, ascending by day_order.
  @Override
  public List<NoteModel> selectNoteByMap() {
    // A NULL latitude or longitude makes the comparison NULL, so those rows are dropped just like
    // empty strings. For example, latitude '' or NULL excludes a note even when its longitude is
    // set. A value such as '0' still passes, because only the empty string is filtered out.
    final String _sql = "select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid where n.latitude!='' and n.longitude!=''  order by n.day_order";
    // The argument count is 0 because this SQL has no placeholder.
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
        // Latitude and longitude are read as text. No numeric check is made here.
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
}
