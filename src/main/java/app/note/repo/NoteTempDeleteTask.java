/*
 * Deletes a notebook's notes of one time type on a list of days, then queues one request
 * describing the deletion for ServerSync. run first collects the matching note uuids with a
 * hand-built Room query. It then deletes the note, child, image and audio rows for those uuids and
 * finally posts the notebook, time type, first day and day count. days must hold at least one
 * entry, because days.get(0) is read for the request.
 */
package app.note.repo;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.params.NoteParams;

import java.util.ArrayList;
import java.util.List;
import app.common.text.util.StringUtils;

public class NoteTempDeleteTask implements Runnable {

    public final String notebookUuid;
    public final int timeType;
    public final List<String> days;
    public final NotebookDeleter owner;

    public NoteTempDeleteTask(NotebookDeleter owner, String notebookUuid, int timeType, List<String> days){
        this.owner = owner;
        this.notebookUuid = notebookUuid;
        this.timeType = timeType;
        this.days = days;
    }

    @Override
    public void run() {
        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteDao();
        // uuids of the notebook's notes of this time type on the given days
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("select note_uuid from note where notebook_uuid = ");
        builder.append("?");
        builder.append(" and time_type = ");
        builder.append("?");
        builder.append(" and day in (");
        int size = days.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 2);
        if (notebookUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, notebookUuid);
        }
        query.bindLong(2, timeType);
        // Day bindings start at 3 because slots 1 and 2 hold the notebook uuid and the time type.
        int index = 3;
        for (String day : days) {
            if (day == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, day);
            }
            index++;
        }
        noteDao.__db.assertNotSuspendingTransaction();
        // The query runs without a cursor copy or a cancellation signal; column 0 of each row is
        // note_uuid.
        Cursor cursor = DBUtil.query(noteDao.__db, query, false, null);
        List<String> uuids;
        try {
            uuids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                uuids.add(cursor.getString(0));
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even if
            // reading fails.
            cursor.close();
            query.release();
        }
        ((NoteDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteDao()).deleteByNoteUuids(uuids);
        ((NoteChildDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteChildDao()).deleteByNoteUuids(uuids);
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteImageDao()).deleteByNoteUuids(uuids);
        ((NoteAudioDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteAudioDao()).deleteByNoteUuids(uuids);

        ServerSync sync = ServerSync.getInstance();
        NoteParams params = new NoteParams();
        params.notebook_uuid = notebookUuid;
        params.time_type = StringUtils.concat(timeType, "");
        params.begin_date = days.get(0);
        params.day = StringUtils.concat(days.size(), "");
        sync.enqueuePost("https://sync.example/index.php/note/del_note_temp", ServerSync.gson.toJson(params));
    }

}
