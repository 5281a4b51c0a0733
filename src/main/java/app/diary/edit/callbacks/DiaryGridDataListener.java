/*
 * Action callback that, when fired, looks up the note selected in the owner's current fragment and
 * passes its uuid, notebook name, day and time type to the PDF reader launcher.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.Action;

import com.rallarex.peltavik.tool.JumpActivityTool;

import com.rallarex.peltavik.model.NoteModel;

/**
 * Opens the PDF export of the selected note, keyed by its note UUID.
 */
public final class DiaryGridDataListener implements Action {
    public final SecondaryDiaryActionHandler owner;

    @Override
    public final void onAction(Object obj) {
        // The selection is read when the action fires, not when this listener is built.
        NoteModel model = owner.activity.getCurrentFragment().getSelectedNote();
        String noteUuid = model.getNote_uuid();
        JumpActivityTool.startPdfReaderActivity(owner.activity, noteUuid, model.getNotebook_name(), model.getDay(), model.getTime_type());
    }

    public DiaryGridDataListener(SecondaryDiaryActionHandler secondaryDiaryActionHandler) {
        this.owner = secondaryDiaryActionHandler;
    }
}
