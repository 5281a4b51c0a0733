/*
 * Saves a note in the background for BaseSwitchFragment1. saveNote stores the note, and only after
 * it returns is refreshCurrentPage posted to the UI thread, so the refresh is queued after the
 * write finishes.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Saves the note in the background, then continues with the fragment and its activity.
 */
public final class NoteSaveTask3 implements Runnable {
    
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;

   public NoteSaveTask3(BaseSwitchFragment1 fragmentin, NoteModel notein) {
      this.fragment = fragmentin;
      this.note = notein;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       NoteModel note = this.note;
       fragment.noteRepo.saveNote(note, false);
       fragment.activity.runOnUiThread(fragment::refreshCurrentPage);
   }
}
