/*
 * Reacts to a date picked in the date picker by queuing an OpenNoteTask on the CPU executor, which
 * checks that date for an existing note first.
 */
package app.detail.actions;

import app.ui.dialog.DatePickerDialog;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import app.diary.core.ThreadPoolManager;

public final class NoteSaveListener implements DatePickerDialog.OnDateSelectedListener {
   public final DetailListFragment fragment;

   public NoteSaveListener(DetailListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSelected(int index, String date, String title, long time, String uuid) {
      // When the fragment's pager adapter is null, the pick is dropped and nothing is queued.
      if (this.fragment.pagerAdapter != null) {
         ThreadPoolManager.getInstance().cpuExecutor.execute(new OpenNoteTask(this.fragment, uuid, date, time, title));
      }
   }
}
