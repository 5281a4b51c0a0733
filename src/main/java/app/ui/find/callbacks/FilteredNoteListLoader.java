/*
 * Builds the timeline list for a type and value filter on the calling thread. It queries notes by
 * the activity's selectType and selectValue, and drops the note whose uuid equals gridNoteUuid
 * when that is set. Before each run of notes from a new year it inserts a year header entry, with
 * multiType 1 and the year in notebook_name. The finished list goes to FilteredNotesUpdater on the
 * UI thread.
 */
package app.ui.find.callbacks;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.NoteListActivity;

import java.util.ArrayList;
import java.util.List;

public class FilteredNoteListLoader implements Runnable {
    public final NoteListActivity activity;

    public FilteredNoteListLoader(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NoteModel> noteModels = activity.dataLoader.queryNotesByType(activity.selectType, activity.selectValue, true);
        List<NoteModel> list = new ArrayList<>();
        //设置按年份分组
        String curYear = "abcd";
        for (int i = 0; i < noteModels.size(); i++) {
            if (!TextUtils.isEmpty(activity.gridNoteUuid)) {
                if (TextUtils.equals(noteModels.get(i).getNote_uuid(), activity.gridNoteUuid)) {
                    // Skipping happens before the year check, so the excluded note never opens a
                    // header.
                    continue;
                }
                if (!noteModels.get(i).getDay().contains(curYear)) {
                    curYear = noteModels.get(i).getDay().substring(0, 4);
                    NoteModel model = new NoteModel();
                    model.setMultiType(1);
                    model.setNotebook_name(curYear);
                    list.add(model);
                }
            } else {
                if (!noteModels.get(i).getDay().contains(curYear)) {
                    curYear = noteModels.get(i).getDay().substring(0, 4);
                    NoteModel model = new NoteModel();
                    model.setMultiType(1);
                    model.setNotebook_name(curYear);
                    list.add(model);
                }
            }
            list.add(noteModels.get(i));
        }
        activity.runOnUiThread(new FilteredNotesUpdater(this, list));
    }
}
