/*
 * Handles the answers of the delete confirmation dialog. A positive answer takes the fragment's
 * current note and queues a DeleteListNoteTask for it on the shared CPU executor; a negative
 * answer does nothing.
 */
package app.detail.actions;

import app.diary.core.ThreadPoolManager;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

public class ConfirmActionListener implements DeleteConfirmDialog.OnDeleteConfirmListener {
   public final DetailListFragment fragment;

   public ConfirmActionListener(DetailListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPositive() {
      int index = DetailListFragment.NO_INDEX;
      NoteModel model = fragment.getCurrentModel();
      String noteUuid = model.getNote_uuid();
      model.getDay();
      // The delete runs off the UI thread, and the task gets both the note's uuid and the model
      // itself.
      ThreadPoolManager.getInstance().cpuExecutor.execute(new DeleteListNoteTask(fragment, noteUuid, model));
   }

   @Override
   public void onNegative() {
   }
}
