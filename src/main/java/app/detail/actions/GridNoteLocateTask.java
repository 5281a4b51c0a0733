package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridNoteLocateTask implements Runnable {
    public final DetailGridFragment fragment;
    public final String noteUuid;
    public final String notebookUuid;
    public final long time;
    public final String title;

    public GridNoteLocateTask(DetailGridFragment fragment, String noteUuid, String notebookUuid,
                              long time, String title) {
        this.fragment = fragment;
        this.noteUuid = noteUuid;
        this.notebookUuid = notebookUuid;
        this.time = time;
        this.title = title;
    }

    @Override
    public final void run() {
        if(fragment.tagRepository.findNote(noteUuid, notebookUuid) != null) {
            // GridConfirmTask gets notebookUuid as its uuid, and GridMoveConfirm later passes that
            // uuid to moveNoteToDay, the same arguments as the direct call below.
            fragment.detailActivity.runOnUiThread(new GridConfirmTask(
                    fragment, notebookUuid, time, title));
        } else {
            fragment.moveNoteToDay(notebookUuid, time);
        }
    }
}
