/*
 * Empties the current entry once the user confirms. Its audio and image lists are cleared in
 * place, its text fields are blanked and its length is set to zero, and the editor is reset to an
 * empty paragraph. Cancelling changes nothing.
 */
package app.ui.edit.callback;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import app.ui.dialog.ConfirmDialog2;

import java.util.List;

/**
 * Clears audio, images and text of the current entry once confirmed.
 */
public class ClearContentListener implements ConfirmDialog2.OnConfirmListener {

    public final BaseSwitchFragment1 fragment;

    public ClearContentListener(BaseSwitchFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        NoteChildModel currentModel = BaseSwitchFragment1.getCurrentChild(fragment);
        List<NoteAudioTb> audioList = currentModel.getAudioList();
        // Null or already empty lists are skipped, so an entry without attachments passes through
        // without error.
        if (audioList != null && audioList.size() > 0) {
            audioList.clear();
        }

        List<NoteImageTb> noteImageList = currentModel.getImgList();
        if (noteImageList != null && noteImageList.size() > 0) {
            noteImageList.clear();
        }

        currentModel.setContent("");
        currentModel.setContent_h5("");
        currentModel.setContent_h5_noimg("");
        currentModel.setContent_length(0);
        // The editor is given one paragraph that holds only a line break, which leaves a single
        // empty line to type into.
        fragment.getEditor().setHtml("<p><br></p>");
    }

    @Override
    public void onNegative() {
        // ignore
    }
}
