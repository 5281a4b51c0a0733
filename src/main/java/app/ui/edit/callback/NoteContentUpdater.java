/*
 * Does the same first-content step for BaseSwitchFragment1: if the note's first child has no
 * content yet, the note takes the child's note uuid, the flag is set and item 0 of the grid
 * adapter is rebound. Unlike NoteContentTask, no notebook uuid is written.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;
import java.util.Objects;

public final class NoteContentUpdater implements Runnable {
    public final BaseSwitchFragment1 fragment;
    public final NoteModel note;
    public final NoteChildModel child;

    public NoteContentUpdater(BaseSwitchFragment1 fragment, NoteModel noteModel, NoteChildModel noteChildModel) {
        this.fragment = fragment;
        this.note = noteModel;
        this.child = noteChildModel;
    }

    @Override
    public final void run() {
        BaseSwitchFragment1 fragment = this.fragment;
        NoteModel noteModel = this.note;
        NoteChildModel noteChildModel = this.child;
        Objects.requireNonNull(fragment);

        List<NoteChildModel> childModels = noteModel.getList();
        // Null or empty lists return early, before any index is read.
        if (childModels == null || childModels.size() <= 0)
            return;
        NoteChildModel childModel = childModels.get(0);
        // Runs after the first find the flag set and change nothing.
        if (!childModel.isHasContent()) {
            noteModel.setNote_uuid(noteChildModel.getNote_uuid());
            childModel.setHasContent(true);
            fragment.getGridAdapter().notifyItemChanged(0);
        }
    }
}
