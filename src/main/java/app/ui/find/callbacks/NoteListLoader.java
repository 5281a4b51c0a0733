/*
 * Builds the timeline list for a time range on the calling thread: queries notes with the
 * activity's time fields, inserts a year header entry before each note whose day does not contain
 * the current year, and posts the result through LoadedNotesUpdater.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.NoteListActivity;

import java.util.ArrayList;
import java.util.List;

public class NoteListLoader implements Runnable {
    public final NoteListActivity activity;

    public NoteListLoader(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NoteModel> noteModels = activity.dataLoader.queryNotesByTime(activity.timeType, activity.day, activity.startWeek, activity.endWeek, activity.startDay, activity.endDay, true);
        List<NoteModel> list = new ArrayList<>();
        //设置按年份分组
        String curYear = "abcd";
        for (int i = 0; i < noteModels.size(); i++) {
            // Days starting 2023, 2023, 2022 give: header 2023, two notes, header 2022, one note.
            if (!noteModels.get(i).getDay().contains(curYear)) {
                curYear = noteModels.get(i).getDay().substring(0, 4);
                NoteModel model = new NoteModel();
                model.setMultiType(1);
                model.setNotebook_name(curYear);
                list.add(model);
            }
            list.add(noteModels.get(i));
        }
        activity.runOnUiThread(new LoadedNotesUpdater(this, list));
    }
}
