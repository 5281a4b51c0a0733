package app.diary.edit.callbacks;

import a.p.a.a_2;

import app.diary.core.ImageLoader;

import com.rallarex.peltavik.model.NoteModel;

/**
 * Saves the image of the selected note, keyed by its note UUID.
 */
public final class DiaryGridDataListener implements a_2 {
    public final SecondaryDiaryActionHandler owner;

    @Override
    public final void a(Object obj) {
        // Requires a shown fragment with a selected note.
        NoteModel model = owner.activity.getCurrentFragment().getSelectedNote();
        String noteUuid = model.getNote_uuid();
        model.getNotebook_name();
        model.getDay();
        model.getTime_type();
        ImageLoader.saveNoteImage(owner.activity, noteUuid);
    }

    public DiaryGridDataListener(SecondaryDiaryActionHandler secondaryDiaryActionHandler) {
        this.owner = secondaryDiaryActionHandler;
    }
}
