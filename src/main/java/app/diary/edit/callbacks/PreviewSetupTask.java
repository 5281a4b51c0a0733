/*
 * Builds the preview pager on the UI thread from the activity's loaded noteList. It picks the
 * starting page by matching showNoteUuid, then attaches the page-change listener.
 */
package app.diary.edit.callbacks;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.adapter.PreviewAdapter;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;

public final class PreviewSetupTask implements Runnable {
    public final PreviewDiaryActivity activity;

    public PreviewSetupTask(PreviewDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List noteList = activity.noteList;
        PreviewAdapter adapter = new PreviewAdapter(activity, noteList);
        activity.adapter = adapter;
        activity.pager2.setAdapter(adapter);

        // Page 0 is used when showNoteUuid is empty or when no note matches; otherwise the first
        // match wins.
        int currentPageIndex = 0;
        if (!TextUtils.isEmpty(activity.showNoteUuid)) {

            String showNoteUuid = activity.showNoteUuid;
            for (int i = 0; i < noteList.size(); i++) {
                NoteModel noteModel =
                        (NoteModel) noteList.get(i);
                // short keys are matched against the day, longer ones against the note uuid
                if (showNoteUuid.length() < 12 ? TextUtils.equals(noteModel.getDay(), showNoteUuid) : TextUtils.equals(noteModel.getNote_uuid(), showNoteUuid)) {
                    currentPageIndex = i;
                    break;
                }
            }
        }
        // The adapter is set before this call, so the index refers to the new list.
        activity.pager2.setCurrentItem(currentPageIndex);
        // The page callback is attached only after the starting page has been chosen and set.
        activity.pager2.registerOnPageChangeCallback(new PreviewPageChangeListener(activity));
    }
}
