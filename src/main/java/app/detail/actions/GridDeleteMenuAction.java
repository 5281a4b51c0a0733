package app.detail.actions;

import app.diary.core.ThreadPoolManager;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public class GridDeleteMenuAction implements DeleteConfirmDialog.OnDeleteConfirmListener {
    public final DetailGridFragment fragment;

    public GridDeleteMenuAction(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        // The note is read at confirm time, not when the dialog opened, so whatever page is
        // current then gets deleted.
        NoteModel currentNote = fragment.getCurrentNote();
        String noteUuid = currentNote.getNote_uuid();
        currentNote.getDay();
        // Deletion runs on the CPU executor.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new GridDeleteTask(
                fragment, noteUuid, currentNote));
    }

    @Override
    public void onNegative() {

    }
}
