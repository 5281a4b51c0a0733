/*
 * Loads the merged note for the activity's date, type and notebook. On the UI thread it then
 * installs that note, fills missing defaults from its first child, and starts page setup.
 */
package app.diary.edit.callbacks;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public class WriteDiaryInitTask implements Runnable {
    public final WriteDiaryActivity activity;

    public WriteDiaryInitTask(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final NoteModel note = activity.noteQueryRepository.getMergedNote(activity.pagerDate, activity.pagerType, activity.notebookId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.noteModel = note;
                // A non-empty note uuid marks the note as already stored.
                activity.isExistingNote = !TextUtils.isEmpty(activity.noteModel.getNote_uuid());
                activity.childModels = activity.noteModel.getList();
                // At least one child is required; an empty list throws here.
                NoteChildModel first = activity.childModels.get(0);
                // A first child whose note uuid is "-1" supplies the label and the expression,
                // each only where the note has none.
                if (TextUtils.equals(first.getNote_uuid(), "-1")) {
                    if (TextUtils.isEmpty(activity.noteModel.getLabel_uuid())) {
                        activity.noteModel.setLabel_uuid(first.getLabelID());
                        activity.noteModel.setLabel_title(first.getLabelTitle());
                    }
                    if (TextUtils.isEmpty(activity.noteModel.getExpression()))
                        activity.noteModel.setExpression(first.getExpression());
                }
                // tempUuid comes from the note, or from the first child when the note's value is
                // empty.
                activity.tempUuid = TextUtils.isEmpty(activity.noteModel.getTemp_uuid()) ? activity.childModels.get(0).getTempID() : activity.noteModel.getTemp_uuid();
                // initPages runs last, after every field above is set.
                activity.initPages();
            }
        });
    }
}
