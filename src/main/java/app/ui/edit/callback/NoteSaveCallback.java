/*
 * Applies a picked label to the fragment's current note. A note with no uuid yet is built into a
 * new labelled note, carrying location, weather and coordinates, and saved on the shared executor.
 * A saved note has its label toggled in the repository, and then the fragment reloads.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.ui.dialog.LabelPickDialog.LabelPickListener;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;

public final class NoteSaveCallback implements LabelPickListener {

    public final BaseSwitchFragment1 fragment;

    public final String label;

    public NoteSaveCallback(BaseSwitchFragment1 fragment, String label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public final void onLabelPicked(String labelUuid, String name, int color) {
        NoteModel model = fragment.getCurrentNote();
        // With no current note, the pick is ignored.
        if (model != null) {
            String noteUuid = model.getNote_uuid();
            if (TextUtils.isEmpty(noteUuid)) {
                // note not saved yet: build it with the picked label
                if (fragment.gridAdapter != null) {
                    // Without a grid adapter the unsaved note is not built at all.
                    String latitude;
                    String longitude;
                    // Coordinates are kept only when a location string is set; otherwise both are
                    // sent as empty strings.
                    if (!TextUtils.isEmpty(fragment.location)) {
                        latitude = String.valueOf(fragment.latitude);
                        longitude = String.valueOf(fragment.longitude);
                    } else {
                        latitude = "";
                        longitude = "";
                    }
                    // In edit mode 1 the note's own children are used; in any other mode the grid
                    // adapter's children are used.
                    List<NoteChildModel> list = fragment.editMode == 1 ? model.getList() : fragment.gridAdapter.childList;
                    NoteModel newModel = NoteBuilder.getInstance().buildLabelNote(model, fragment.notebookUuid, list, label, labelUuid, fragment.location, fragment.address, fragment.weather, fragment.weatherIcon, latitude, longitude);
                    ThreadPoolManager.getInstance().executor.execute(new LabelNoteSaveRunnable(fragment, newModel));
                }
            } else {
                // picking the current label again removes it
                String newLabel = TextUtils.equals(model.getLabel_uuid(), labelUuid) ? "" : labelUuid;
                // An empty label uuid clears the label. refreshData then reloads the fragment so
                // the change shows.
                fragment.noteRepository.updateLabel(noteUuid, newLabel);
                fragment.refreshData();
            }
        }
    }

}
