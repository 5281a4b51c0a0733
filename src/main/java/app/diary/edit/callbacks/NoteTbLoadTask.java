/*
 * Looks up one note row by its uuid. When that note belongs to the notebook, date and time type
 * that the editing activity is showing, it opens a ConfirmDialog on the UI thread. The query is
 * built and read by hand against the DAO's database with Room's helper classes, and a NoteTb is
 * filled field by field from the first matching row. Nothing is shown when the database is
 * unavailable, when no row matches, or when any of the three values differs.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.ConfirmDialog;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.ui.home.edit.RefreshObserver;

public class NoteTbLoadTask implements Runnable {
    /**
     * The activity reached through this observer supplies the repository context for the lookup
     * and the notebook, date and type for the match test.
     */
    public final RefreshObserver parent;

    public final String noteUuid;

    public NoteTbLoadTask(RefreshObserver parent, String noteUuid) {
        this.parent = parent;
        this.noteUuid = noteUuid;
    }

    @Override
    public void run() {
        // Only the repository's context is used here; the query goes straight through the DAO
        // rather than through a repository method.
        NoteQueryRepository util = parent.activity.noteQueryRepository;
        String noteUuid = this.noteUuid;
        NoteTb note = null;
        NoteDataBase base = NoteDataBase.getInstance(util.context);
        // When getInstance yields null, the query is skipped and note stays null, so no dialog
        // appears.
        if (base != null) {
            // The cast gives access to the generated DAO's __db field, which the raw query below
            // runs against.
            NoteDaoImpl dao = (NoteDaoImpl) NoteDataBase.getInstance(util.context).getNoteDao();
            // Acquires a pooled query with one argument slot; the finally block releases it once
            // reading is done.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from note n  where n.note_uuid=? ", 1);
            // A null uuid is bound as SQL NULL, and since the filter uses =, that matches no row
            // and note stays null.
            if (noteUuid == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, noteUuid);
            }
            // Throws if the current thread is inside a suspending Room transaction, before any
            // query runs.
            dao.__db.assertNotSuspendingTransaction();
            // The false flag asks for no copy of the cursor, and the null argument passes no
            // cancellation signal.
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                // Every index is resolved before any row is read; a missing column throws
                // IllegalArgumentException here, and the finally block still closes and releases.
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
                // The string must match the table's column spelling exactly; it differs from the
                // variable name, and changing only the string makes this lookup throw.
                int locationDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localtion_detail");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int sunriseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunrise");
                int sunsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunset");
                int weatherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
                int temperatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                // Only the first row is read; any further rows with the same uuid are ignored.
                if (cursor.moveToFirst()) {
                    note = new NoteTb();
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
                } else {
                    note = null;
                }
            } finally {
                // Closing the cursor and releasing the pooled query run even when a column lookup
                // or a read throws.
                cursor.close();
                query.release();
            }
        }
        // TextUtils.equals treats two nulls as equal, so a note whose notebook uuid is null still
        // matches an activity whose notebookId is also null.
        if (note != null &&
                TextUtils.equals(note.getNotebook_uuid(), parent.activity.notebookId) &&
                TextUtils.equals(note.getDay(), parent.activity.pagerDate) &&
                note.getTime_type() == parent.activity.pagerType) {
            // The dialog is built and shown on the main thread, since this task may run on another
            // thread.
            parent.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ConfirmDialog dialog = new ConfirmDialog(parent.activity);
                    dialog.setOnListener(new ConfirmDialog.ConfirmListener() {});
                    dialog.show();
                }
            });
        }
    }
}
