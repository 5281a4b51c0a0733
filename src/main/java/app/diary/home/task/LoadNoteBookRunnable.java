/*
 * Decides which screen to open for a calendar tap of a given type, then posts that screen's
 * runnable to the UI thread. It queries the notebooks for the type and the diary count for the
 * date. One notebook, a count of zero and type 1 open that notebook directly. Otherwise any
 * notebooks bring up the chooser dialog, and no notebooks open the note list.
 */
package app.diary.home.task;

import android.app.Activity;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.CalendarFragment;

import java.util.List;

public final class LoadNoteBookRunnable implements Runnable {
    public final CalendarFragment fragment;
    public final int type;
    public final String date;
    public final String key;

    public LoadNoteBookRunnable(CalendarFragment fragment, int type, String date, String key) {
        this.fragment = fragment;
        this.type = type;
        this.date = date;
        this.key = key;
    }

    @Override public final void run() {
        CalendarFragment fm = this.fragment;
        final int type1 = this.type;
        List<NoteBookModel> noteTb = fm.dataHelper.queryNoteBooks(type1);
        // The count is turned into a string here and parsed back to an int below when the branch
        // is chosen.
        String noteId = fm.dataHelper.queryDiaryNum(date).getNum()+"";
        final Activity activity = fm.getActivity();
        // Both queries have already run, but if the fragment has lost its activity nothing is
        // posted or opened.
        if (activity == null) {
            return;
        }

        if (noteTb.size() > 0) {
            if (noteTb.size() == 1 && Integer.parseInt(noteId) == 0 && type1 == 1) {
                NoteBookModel book = noteTb.get(0);
                activity.runOnUiThread(new OpenNoteBookRunnable(fm, type1, date, book));
            } else {
                activity.runOnUiThread(new ShowSettingDialogRunnable(fm, type1, noteId, date, key, noteTb));
            }
        } else {
            activity.runOnUiThread(new OpenDateDiaryRunnable(fm, type1, key, date));
        }
    }
}
