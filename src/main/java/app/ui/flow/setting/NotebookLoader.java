/*
 * Loads every notebook row from the database, attaches per-notebook note counts grouped by time
 * type, sorts the list by the saved order and posts it to the UI through NotebookListUpdater. The
 * select runs directly on the Room DAO's database handle, mapping each cursor row into a
 * NoteBookModel by column name. If no database instance is available, an empty list is still
 * sorted and posted, so the adapter is cleared rather than left as it was.
 */
package app.ui.flow.setting;

import app.db.dao.NotebookDaoImpl;
import app.db.dao.NoteBookTempDao;
import app.db.dao.NoteBookTempDaoImpl;
import app.note.repo.NoteQueryRepository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;
import com.rallarex.peltavik.ui.setting.PelvaRoActivity;

import java.util.ArrayList;
import java.util.List;
import app.diary.core.NoteBookOrderComparator;

/** 获取笔记本数据 */
public final class NotebookLoader implements Runnable {
    public final PelvaRoActivity activity;

    public NotebookLoader(PelvaRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NoteQueryRepository repository = activity.diaryRepository;
        ArrayList notebooks;
        if (NoteDataBase.getInstance(repository.context) == null) {
            notebooks = new ArrayList<>();
        } else {
            NotebookDaoImpl noteBookDao = (NotebookDaoImpl) NoteDataBase.getInstance(repository.context).getNotebookDao();
            int i = 0;
            // The query has no bind arguments, hence the count of 0; the acquired query object is
            // released back to Room in the finally block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notebook ", 0);
            // Throws if the current thread is inside a coroutine-based Room transaction, so this
            // loader belongs on a plain background thread.
            noteBookDao.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(noteBookDao.__db, query, false, null);
            try {
                // Each lookup throws if its column is missing, so a renamed column fails here
                // before any row is read.
                int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_uuid");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_name");
                int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_url");
                int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                int layoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_layout");
                int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                // Sized to the row count; an empty table gives an empty list that still flows
                // through sorting and posting.
                notebooks = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    NoteBookTb notebook = new NoteBookModel();
                    notebook.setNotebook_uuid(cursor.getString(uuidIndex));
                    notebook.setNotebook_name(cursor.getString(nameIndex));
                    notebook.setCover_url(cursor.getString(coverUrlIndex));
                    notebook.setIs_default(cursor.getInt(isDefaultIndex));
                    notebook.setNote_layout(cursor.getInt(layoutIndex));
                    notebook.setCreate_time(cursor.getString(createTimeIndex));
                    notebook.setUpdate_time(cursor.getString(updateTimeIndex));
                    notebooks.add(notebook);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // 为每个笔记本统计各时间类型下的笔记数量
            for (; i < notebooks.size(); i++) {
                NoteBookTempDao noteDao = NoteDataBase.getInstance(repository.context).getNotebookTempDao();
                String notebookUuid = ((NoteBookModel) notebooks.get(i)).getNotebook_uuid();
                List<NoteNumByTimeTypeModel> typeList = ((NoteBookTempDaoImpl) noteDao).countNotesByTimeType(notebookUuid);
                ((NoteBookModel) notebooks.get(i)).setTypeList(typeList);
            }
        }

        // Sorting happens on this worker thread, so the UI thread only swaps in the finished list.
        NoteBookOrderComparator.sortBySavedOrder(notebooks);
        activity.ivAddNote.post(new NotebookListUpdater(activity, notebooks));
    }
}
