/*
 * Checks whether the note already exists in the target notebook by asking tagRepository.findNote.
 * If a record comes back, a GridOverwriteTask with the note uuid, time and tag is posted to the UI
 * thread. Otherwise copyNote runs straight away, on whatever thread is running this task.
 */
package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridSyncTask implements Runnable {
    public final DetailGridFragment gridFragment;
    public final String notebookUuid;
    public final String noteUuid;
    public final long time;
    public final String tag;

    public GridSyncTask(DetailGridFragment gridFragment, String notebookUuid, String noteUuid, long time, String tag) {
        this.gridFragment = gridFragment;
        this.notebookUuid = notebookUuid;
        this.noteUuid = noteUuid;
        this.time = time;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (gridFragment.tagRepository.findNote(notebookUuid, noteUuid) != null) {
            gridFragment.detailActivity.runOnUiThread(new GridOverwriteTask(gridFragment, noteUuid, time, tag));
        }
        else {
            gridFragment.copyNote(noteUuid, time);
        }
    }
}
