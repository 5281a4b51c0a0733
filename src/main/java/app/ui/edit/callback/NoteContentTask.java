/*
 * Marks the first child of a note as having content the first time it is filled in. The note takes
 * the child's note uuid and the fragment's notebook uuid, and item 0 of the current adapter is
 * rebound.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.List;
import java.util.Objects;

public final class NoteContentTask implements Runnable {
    public final BaseSwitchFragment fragment;
    public final NoteModel note;
    public final NoteChildModel child;

    public NoteContentTask(BaseSwitchFragment baseSwitchFragment, NoteModel noteModel, NoteChildModel noteChildModel) {
        this.fragment = baseSwitchFragment;
        this.note = noteModel;
        this.child = noteChildModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);

        List<NoteChildModel> childModels = note.getList();
        // A null or empty child list leaves the note untouched.
        if (childModels == null || childModels.size() <= 0)
            return;
        NoteChildModel childModel = childModels.get(0);
        // Once the flag is set, later runs skip every write and the notify, so only the first run
        // takes effect.
        if (!childModel.isHasContent()) {
            note.setNote_uuid(child.getNote_uuid());
            note.setNotebook_uuid(fragment.notebookUuid);
            childModel.setHasContent(true);
            fragment.getCurrentAdapter().notifyItemChanged(0);
        }
    }
}
