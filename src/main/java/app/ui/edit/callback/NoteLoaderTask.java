package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

/**
 * Loads the note for the current date and hands it over on the UI thread.
 */
public final class NoteLoaderTask implements Runnable {
    
    public final BaseSwitchFragment fragment;

   public NoteLoaderTask(BaseSwitchFragment fragmentin) {
      this.fragment = fragmentin;
   }

   @Override
   public final void run() {
       // The note is looked up on the calling thread by date key, view mode and notebook. The
       // result goes to the UI thread.
       NoteModel note = fragment.noteQueryRepository.loadNote(fragment.dateKey, fragment.viewMode, fragment.notebookUuid);
       fragment.activity.runOnUiThread(new UpdateWeatherRunnable(fragment, note));
   }
}
