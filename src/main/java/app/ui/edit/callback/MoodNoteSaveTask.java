/*
 * Runs on the CPU executor for ExpressionSaveListener. It adds the mood note through the
 * repository, then posts RefreshCurrentPageRunnable to the UI thread, so the refresh is queued
 * only after the insert returns.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * Saves the note in the background, then continues on the UI thread.
 */
public final class MoodNoteSaveTask implements Runnable {
    
    public final BaseSwitchFragment fragment;
    public final NoteModel note;

   public MoodNoteSaveTask(BaseSwitchFragment fragmentin, NoteModel notein) {
      this.fragment = fragmentin;
      this.note = notein;
   }

   @Override
   public final void run() {
       fragment.noteRepo.addNote(note, false);
       fragment.activity.runOnUiThread(new RefreshCurrentPageRunnable(fragment));
   }
}
