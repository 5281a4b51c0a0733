package app.detail.actions;

import app.ui.dialog.LabelDialog;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridLabelPicker implements LabelDialog.LabelPickListener {
    public final DetailGridFragment fragment;

    public GridLabelPicker(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLabelSelected(String labelUuid, String labelTitle, int position) {
        NoteModel currentNote = fragment.getCurrentNote();
        if (currentNote != null) {
            String noteUuid = currentNote.getNote_uuid();
            String oldLabelUuid = currentNote.getLabel_uuid();
            // Choosing the label the note already has clears it, so the uuid becomes "" and the
            // title below becomes "" as well.
            final String uuid = TextUtils.equals(oldLabelUuid, labelUuid) ? "" : labelUuid;
            fragment.diaryRepository.updateLabel(noteUuid, uuid);
            currentNote.setLabel_uuid(uuid);
            String title = TextUtils.isEmpty(uuid) ? "" : labelTitle;
            currentNote.setLabel_title(title);
            fragment.refreshPage("", title, false);
        }
    }
}
