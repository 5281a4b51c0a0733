/*
 * Loads the two export lists for the activity's childTitle on the calling thread by running raw
 * Room queries on NoteDaoImpl's database. The first finds notebooks holding notes that have a
 * child with that title and non-empty content_h5, each with its distinct note count; the second
 * counts such rows per year. Either list is empty when NoteDataBase.getInstance returns null. Both
 * results are then posted to the UI thread and set on whichever adapters exist.
 */
package app.ui.find.callbacks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.find.TitleExportActivity;

import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;

import java.util.ArrayList;
import java.util.List;

public final class TitleExportLoader implements Runnable {
    public final TitleExportActivity activity;

    public TitleExportLoader(TitleExportActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        // 查询含该标题的日记本
        NoteQueryRepository repository = activity.noteRepository;
        String title = activity.childTitle;
        List notebooks;
        // getInstance is called again on the next line; a null here skips the query and yields an
        // empty list, which still clears the adapter later.
        if (NoteDataBase.getInstance(repository.context) == null) {
            notebooks = new ArrayList<>();
        } else {
            NoteDaoImpl dao = (NoteDaoImpl) NoteDataBase.getInstance(repository.context).getNoteDao();
            // The WHERE on nc columns keeps only notes with a matching child, and since NULL != ''
            // is not true, children with null content_h5 are dropped too; the 1 is the number of
            // bind arguments.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(distinct n.note_uuid) as noteNum ,nb.*   from note n left join notebook nb on n.notebook_uuid=nb.notebook_uuid  left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title=? and nc.content_h5!=''  group by n.notebook_uuid order by day desc",
                    1);
            // A null title binds NULL, and nc.note_child_title = NULL never matches, so the result
            // is empty.
            if (title == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, title);
            }
            dao.__db.assertNotSuspendingTransaction();
            // false asks Room not to copy the cursor, and no cancellation signal is passed.
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                // Each lookup throws if the column is missing, so the nb.* columns must include
                // these names.
                int noteNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteNum");
                int notebookUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_uuid");
                int notebookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_name");
                int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                int noteLayoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_layout");
                int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                ArrayList books = new ArrayList<>(cursor.getCount());
                // notebooks points at this list before it is filled, so the rows added below are
                // what the UI receives.
                notebooks = books;
                while (cursor.moveToNext()) {
                    NoteBookModel model = new NoteBookModel();
                    model.setNoteNum(cursor.getInt(noteNumIndex));
                    model.setNotebook_uuid(cursor.getString(notebookUuidIndex));
                    model.setNotebook_name(cursor.getString(notebookNameIndex));
                    model.setCover_url(cursor.getString(coverUrlIndex));
                    model.setIs_default(cursor.getInt(isDefaultIndex));
                    model.setNote_layout(cursor.getInt(noteLayoutIndex));
                    model.setCreate_time(cursor.getString(createTimeIndex));
                    model.setUpdate_time(cursor.getString(updateTimeIndex));
                    books.add(model);
                }
            } finally {
                // Closing the cursor and releasing the query in finally runs even when mapping a
                // row throws; the query object must not be used after release.
                cursor.close();
                query.release();
            }
        }

        // 按年份统计含该标题的日记数
        NoteQueryRepository repository1 = activity.noteRepository;
        String title1 = activity.childTitle;
        List years;
        if (NoteDataBase.getInstance(repository1.context) == null) {
            years = new ArrayList<>();
        } else {
            NoteDaoImpl dao = (NoteDaoImpl) NoteDataBase.getInstance(repository1.context).getNoteDao();
            // count(*) counts joined note and child rows per year, taken as the first four
            // characters of day; a day starting 2021 is counted under label_title 2021.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) num, substr(n.day,1,4) as label_title  from note n left join note_child nc on n.note_uuid=nc.note_uuid where nc.note_child_title=? and nc.content_h5!=''  group by substr(n.day, 1, 4) order by day desc",
                    1);
            if (title1 == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, title1);
            }
            dao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                int labelTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_title");
                ArrayList labels = new ArrayList<>(cursor.getCount());
                years = labels;
                while (cursor.moveToNext()) {
                    LabelModel model = new LabelModel();
                    model.setNum(cursor.getInt(numIndex));
                    model.setLabel_title(cursor.getString(labelTitleIndex));
                    labels.add(model);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }

        final List bookResult = notebooks;
        final List labelResult = years;
        // The adapters are updated on the UI thread with the lists captured in the final locals
        // above.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // An adapter that is still null is skipped and its result dropped.
                if (activity.notebookAdapter != null) {
                    activity.notebookAdapter.setList(bookResult);
                }
                if (activity.yearAdapter != null) {
                    activity.yearAdapter.setList(labelResult);
                }
            }
        });
    }
}
