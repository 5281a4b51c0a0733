/*
 * Reads the week's daily notes straight through the NoteDataBase DAO and matches each of the seven
 * days from startCalendar against them by their yyyy-MM-dd text. It then hands the cells to
 * WeekAdapterUpdater inside a UI-thread task. Nothing runs when the fragment's notebookRepository
 * is null.
 */
package app.diary.home.task;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.diary.core.DateHelper;
import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.WeekModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import app.common.text.util.StringUtils;

/**
 * Builds the seven day cells of one week off the UI thread, marking the days that have a daily
 * note, then posts one UI-thread task that appends them to weekModels and updates the adapter.
 */
public final class WeekLoadTask implements Runnable {
    public final DiaryFragment fragment;
    /**
     * Compared as strings against the day column, so it must use the same format as the stored
     * days for the range to select them.
     */
    public final String startDay;
    public final String endDay;
    /**
     * The cells are this moment plus 0 to 6 days; nothing checks it against startDay.
     */
    public final Calendar startCalendar;
    /**
     * This list is owned by the caller and is only changed inside the UI-thread task posted at the
     * end.
     */
    public final ArrayList weekModels;

    public WeekLoadTask(DiaryFragment fragment, String startDay, String endDay, Calendar startCalendar, ArrayList weekModels) {
        this.fragment = fragment;
        this.startDay = startDay;
        this.endDay = endDay;
        this.startCalendar = startCalendar;
        this.weekModels = weekModels;
    }

    @Override
    public final void run() {
        DiaryFragment diaryFragment = fragment;
        String mondayStr = startDay;
        String sundayStr = endDay;
        Calendar weekMonday = startCalendar;
        ArrayList weekModelList = weekModels;
        NoteQueryRepository repository = diaryFragment.notebookRepository;
        // Without a repository, no query runs and nothing is posted, so the week row stays as it
        // was.
        if (repository != null) {
            List<NoteModel> weeklist = null;
            if (NoteDataBase.getDatabase(repository.context) != null) {
                NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteDao();
                // Daily notes of this week, one per day
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from note  where time_type=1 and day>=? and day<=? group by day",
                        2);
                // The query was acquired with 2 placeholders, bound here by index. A null bound
                // binds SQL NULL, which makes the day comparison fail for every row, so the result
                // is empty.
                if (mondayStr == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, mondayStr);
                }
                if (sundayStr == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, sundayStr);
                }
                // Room throws here if this blocking query is called from inside a suspending
                // transaction.
                noteDao.__db.assertNotSuspendingTransaction();
                // With maybeCopy false, the live cursor is returned without being copied into
                // memory, which is why the finally block closes it.
                Cursor cursor = DBUtil.query(noteDao.__db, query, false, null);
                List<NoteModel> notes;
                try {
                    // Column indexes are resolved by name once, before the loop. A missing column
                    // throws IllegalArgumentException rather than yielding -1.
                    int noteUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_uuid");
                    int notebookUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_uuid");
                    int tempUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_uuid");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int dayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_order");
                    int timeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_type");
                    int datediffDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datediff_days");
                    int expressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expression");
                    int labelUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_uuid");
                    int createDeviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_device");
                    int updateDeviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_device");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int locationDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localtion_detail");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int sunriseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunrise");
                    int sunsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunset");
                    int weatherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
                    int temperatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    // Presizing to the row count avoids the list growing while rows are copied.
                    notes = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        NoteModel note = new NoteModel();
                        note.setNote_uuid(cursor.getString(noteUuidIndex));
                        note.setNotebook_uuid(cursor.getString(notebookUuidIndex));
                        note.setTemp_uuid(cursor.getString(tempUuidIndex));
                        note.setDay(cursor.getString(dayIndex));
                        note.setDay_order(cursor.getString(dayOrderIndex));
                        note.setTime_type(cursor.getInt(timeTypeIndex));
                        note.setDatediff_days(cursor.getInt(datediffDaysIndex));
                        note.setExpression(cursor.getString(expressionIndex));
                        note.setLabel_uuid(cursor.getString(labelUuidIndex));
                        note.setCreate_device(cursor.getString(createDeviceIndex));
                        note.setUpdate_device(cursor.getString(updateDeviceIndex));
                        note.setCountry(cursor.getString(countryIndex));
                        note.setProvince(cursor.getString(provinceIndex));
                        note.setCity(cursor.getString(cityIndex));
                        note.setLocaltion_detail(cursor.getString(locationDetailIndex));
                        note.setLatitude(cursor.getString(latitudeIndex));
                        note.setLongitude(cursor.getString(longitudeIndex));
                        note.setSunrise(cursor.getString(sunriseIndex));
                        note.setSunset(cursor.getString(sunsetIndex));
                        note.setWeather(cursor.getString(weatherIndex));
                        note.setTemperature(cursor.getString(temperatureIndex));
                        note.setCreate_time(cursor.getString(createTimeIndex));
                        note.setUpdate_time(cursor.getString(updateTimeIndex));
                        notes.add(note);
                    }
                } finally {
                    // The cursor is closed and the query released even when a lookup throws.
                    // Release returns the query object to Room's pool, so it must not be used
                    // afterwards.
                    cursor.close();
                    query.release();
                }
                weeklist = notes;
            }
            // Seven cells are built, one per day from weekMonday onward.
            ArrayList<WeekModel> cells = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                // Only weekMonday's millis are passed, so the caller's Calendar is not moved. With
                // i = 0 the cell is the start day itself, and with i = 6 it is the last day.
                Calendar weekCalendar = DateHelper.getInstance().addDaysCalendar(weekMonday.getTimeInMillis(), i);
                // Days under 10 get a leading zero, so 5 becomes "05"
                // and 12 stays "12".
                int dayOfMonth = weekCalendar.get(Calendar.DAY_OF_MONTH);
                // dayOfMonth is also compared with the fragment's dayOfMonth for the last
                // WeekModel flag. Only the number is compared, so if the fragment holds 12, a week
                // running from the 10th to the 16th marks its 12th, whichever month that 12th
                // belongs to.
                String dayTxt = String.valueOf(dayOfMonth);
                if (dayOfMonth < 10) {
                    dayTxt = StringUtils.concat("0", dayOfMonth);
                }
                long millis = weekCalendar.getTimeInMillis();
                // Each note's day is compared against this same yyyy-MM-dd text, so only days
                // stored in that form mark a cell.
                String strDate = DateHelper.getInstance().formatMillis(millis, "yyyy-MM-dd");
                boolean containData = false;
                // A linear scan that stops at the first note with a matching day. containData
                // stays false when the list has no notes.
                Iterator it = weeklist.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (TextUtils.equals(((NoteModel) it.next()).getDay(), strDate)) {
                            containData = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // The last flag is true when this cell's day of month equals the fragment's
                // dayOfMonth. weekDayNames is indexed by the cell's own weekday, Sunday first.
                WeekModel weekModel = new WeekModel(diaryFragment.weekDayNames[weekCalendar.get(Calendar.DAY_OF_WEEK) - 1], dayTxt, containData, dayOfMonth == diaryFragment.dayOfMonth);
                // The exact millis are kept so a later tap can rebuild the date, as
                // WeekSettingDialogTask does through getDateMillis.
                weekModel.setDateMillis(millis);
                cells.add(weekModel);
            }
            final ArrayList<WeekModel> weekCells = cells;
            // Appending to weekModels and updating the adapter both happen on the UI thread, so
            // this worker thread only reads the fragment's fields.
            diaryFragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // weekModels is not cleared here, so repeated runs on one list grow it.
                    weekModelList.addAll(weekCells);
                    // WeekAdapterUpdater is run directly inside this UI-thread task rather than
                    // posted again, so the list change and the adapter update happen in one step.
                    new WeekAdapterUpdater(diaryFragment, weekModelList).run();
                }
            });
        }
    }
}
