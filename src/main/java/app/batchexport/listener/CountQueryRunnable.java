/*
 * Counts the notes that match the activity's notebook, time type, mood, label and year filters,
 * then shows the count on the UI thread. The filters are read once at the start of run, and the
 * SQL text is built piece by piece, with bound arguments for the string filters. The query runs
 * through the note DAO. Its result enables mTxtSure only when the count is nonzero and is written
 * into mTxtNoteNum.
 */
package app.batchexport.listener;

import app.db.dao.NoteDaoImpl;
import app.note.repo.NoteQueryRepository;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import java.util.ArrayList;
import java.util.List;

public class CountQueryRunnable implements Runnable {

    public final BatchExportActivity activity;

    public CountQueryRunnable(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Copies the filters into locals so the whole query is built from one consistent set of
        // values.
        final NoteQueryRepository repository = activity.noteQueryRepository;
        final String noteBookFilter = activity.noteBookFilter;
        final int timeTypeFilter = activity.timeTypeFilter;
        final String moodFilter = activity.moodFilter;
        final String labelFilter = activity.labelFilter;
        final String yearFilter = activity.yearFilter;
        final NumModel numModel;
        if (NoteDataBase.getInstance(repository.context) == null) {
            numModel = null;
        } else {
            // Counts the notes matching the selected filters
            final StringBuffer buffer = new StringBuffer();
            final List<Object> args = new ArrayList<>();
            buffer.append("select count(*) as num from note n ");
            buffer.append("left join label l on n.label_uuid=l.label_uuid ");
            buffer.append("left join notebook nb on n.notebook_uuid=nb.notebook_uuid  ");
            // The where 1=1 anchor is added only when at least one filter is active, so every
            // later clause can start with and; with no filter the count covers all notes.
            if (!TextUtils.isEmpty(noteBookFilter) || !TextUtils.isEmpty(moodFilter)
                    || !TextUtils.isEmpty(labelFilter) || !TextUtils.isEmpty(yearFilter)
                    || timeTypeFilter != 0) {
                buffer.append(" where 1=1 ");
            }
            // An empty or null string means no filter. Each active string filter adds one ?
            // placeholder and appends its value to args in the same order, which keeps
            // placeholders and arguments aligned.
            if (!TextUtils.isEmpty(noteBookFilter)) {
                buffer.append(" and n.notebook_uuid=?  ");
                args.add(noteBookFilter);
            }
            if (!TextUtils.isEmpty(moodFilter)) {
                buffer.append(" and n.expression=?  ");
                args.add(moodFilter);
            }
            if (!TextUtils.isEmpty(labelFilter)) {
                buffer.append(" and  n.label_uuid=?  ");
                args.add(labelFilter);
            }
            if (!TextUtils.isEmpty(yearFilter)) {
                // Compares the year filter with the first four characters of the note's day
                // column.
                buffer.append(" and  substr(n.day, 1, 4)=?   ");
                args.add(yearFilter);
            }
            // Zero means no time-type filter; a nonzero type is written into the SQL text rather
            // than bound as an argument.
            if (timeTypeFilter != 0) {
                buffer.append("and n.time_type=' " + timeTypeFilter + "' ");
            }
            final SimpleSQLiteQuery query = new SimpleSQLiteQuery(buffer.toString(), args.toArray());
            numModel = ((NoteDaoImpl) NoteDataBase.getInstance(repository.context).getNoteDao())
                    .queryNumModel(query);
        }
        // The views are changed only on the UI thread; mTxtSure is disabled when the count is
        // zero, and the number is shown as text in mTxtNoteNum.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mTxtSure.setEnabled(numModel.getNum() != 0);
                activity.mTxtNoteNum.setText(new StringBuilder("").append(numModel.getNum()).toString());
            }
        });
    }
}
