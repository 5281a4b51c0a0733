package app.detail.actions;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridDeleteTask implements Runnable {
    public final DetailGridFragment fragment;
    public final String uuid;
    public final NoteModel note;

    public GridDeleteTask(DetailGridFragment fragment, String uuid, NoteModel note) {
        this.fragment = fragment;
        this.uuid = uuid;
        this.note = note;
    }

    @Override
    public final void run() {
        // Deletes the note, clears the model's uuid so it no longer names the removed row, then
        // refreshes on the UI thread.
        fragment.imageRepository.deleteNote(uuid);
        note.setNote_uuid("");
        fragment.detailActivity.runOnUiThread(new GridRefreshTask(fragment));
    }
}
