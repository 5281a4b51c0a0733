/*
 * Decides whether copying a note into a day needs confirmation. It looks the note up by key and
 * name. When one exists, it posts OverwriteDialogTask3 to the UI thread with the type, the name as
 * that task's key, the timestamp, and the content as the dialog title. When none exists, it calls
 * copyNoteToDay at once.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

/**
 * Asks before overwriting an existing note, otherwise copies right away.
 */
public final class OverwriteCheckTask implements Runnable {
    
    public final BaseSwitchFragment1 fragment;
    public final String key;
    public final String name;
    public final int type;
    public final long timestamp;
    public final String content;

   public OverwriteCheckTask(BaseSwitchFragment1 fragmentin, String keyin, String namein, int typein, long timestamp, String contentin) {
      this.fragment = fragmentin;
	  this.key = keyin;
      this.name = namein;
      this.type = typein;
      this.timestamp = timestamp;
      this.content = contentin;
   }

   @Override
   public final void run() {
       BaseSwitchFragment1 fragment = this.fragment;
       String key = this.key;
       String name = this.name;
       int type = this.type;
       long timestamp = this.timestamp;
       String content = this.content;
       // Only the dialog moves to the UI thread; the lookup and the direct copy run on the thread
       // that runs this task.
       if (fragment.noteQueryRepo.findNote(key, name) != null) {
           fragment.activity.runOnUiThread(new OverwriteDialogTask3(fragment, type, name, timestamp, content));
       } else {
           fragment.copyNoteToDay(type, name, timestamp);
       }
   }
}
