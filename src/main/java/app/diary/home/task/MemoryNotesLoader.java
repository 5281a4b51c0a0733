/*
 * Loads the memory-timeline notes for one period on the calling thread and posts them to the UI
 * thread through MemoryListUpdater. For type 2 it computes the week's first and last dates from
 * time. For type 3 it takes year, month and range from NoteBuilder.parseWeekRange. For any other
 * type it passes empty strings alongside date.
 */
package app.diary.home.task;

import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.util.List;

public final class MemoryNotesLoader implements Runnable {
    public final MemoryV2Fragment fragment;
    public final int type;
    public final long time;
    public final String date;

    public MemoryNotesLoader(MemoryV2Fragment fragment, int type, long time, String date) {
        this.fragment = fragment;
        this.type = type;
        this.time = time;
        this.date = date;
    }

    @Override public final void run() {

        String y = "", mth = "", ws = "", we = "";
        if (type == 2) {
            // The range runs from the week start that DateHelper finds for time to six days later,
            // both formatted as yyyy-MM-dd.
            long s = DateHelper.getInstance().startOfWeek(time);
            ws = DateHelper.getInstance().formatMillis(s, "yyyy-MM-dd");
            long e = DateHelper.getInstance().addDaysMillis(s, 6);
            we = DateHelper.getInstance().formatMillis(e, "yyyy-MM-dd");
        } else if (type == 3) {
            String[] r = NoteBuilder.getInstance().parseWeekRange(type, date);
            // The array is read positionally as year, month, range start and range end, so
            // parseWeekRange must return at least four entries.
            y = r[0]; mth = r[1]; ws = r[2]; we = r[3];
        }

        List<NoteModel> notes = fragment.headerHelper.queryNotes(type, date, y, mth, ws, we, true);
        fragment.hostActivity.runOnUiThread(new MemoryListUpdater(fragment, notes));
    }
}
