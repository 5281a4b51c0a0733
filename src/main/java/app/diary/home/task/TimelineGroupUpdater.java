/*
 * Builds the timeline's display list on the UI thread. It inserts a year header (multiType 1, with
 * the year in notebook_name) before each run of notes from a new year, then hands the list to the
 * fragment's adapter.
 */
package app.diary.home.task;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.TimeLineFragment;

import java.util.ArrayList;
import java.util.List;

public final class TimelineGroupUpdater implements Runnable {
    public final TimeLineFragment fragment;
    public final List notes;

    public TimelineGroupUpdater(TimeLineFragment fragment, List notes) {
        this.fragment = fragment;
        this.notes = notes;
    }

    @Override
    public final void run() {
        ArrayList list = new ArrayList<>();
        // Insert a year header item before the first note of each year
        String year = "abcd";
        // The seed year is non-numeric, so a dated first note gets a header. Days "2023-05-01",
        // "2023-06-02" and "2024-01-01" give headers for 2023 and 2024. Notes must arrive grouped
        // by year, because a year seen again after another year gets a second header. Each day
        // needs at least four characters for substring.
        for (int i = 0; i < notes.size(); i++) {
            if (!((NoteModel) notes.get(i)).getDay().contains(year)) {
                year = ((NoteModel) notes.get(i)).getDay().substring(0, 4);
                NoteModel header = new NoteModel();
                header.setMultiType(1);
                header.setNotebook_name(year);
                list.add(header);
            }
            list.add(notes.get(i));
        }
        fragment.adapter.setList(list);
    }
}
