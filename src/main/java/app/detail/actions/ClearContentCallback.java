/*
 * On confirmation, empties the selected child entry of the list detail screen and resets the rich
 * editor to a single empty paragraph.
 */
package app.detail.actions;

import app.ui.dialog.ConfirmDialog2;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.List;

public class ClearContentCallback implements ConfirmDialog2.OnConfirmListener {
    public final DetailListFragment fragment;

    public ClearContentCallback(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        NoteChildModel _cStateB =
                DetailListFragment.getSelectedChild(fragment);
        //音频
        List<NoteAudioTb> audios =
                _cStateB.getAudioList();
        // The audio and image lists are cleared in place rather than replaced, so any other holder
        // of these same list objects also sees them empty.
        if (audios != null && audios.size() > 0) {
            audios.clear();
        }
        //图片
        List<NoteImageTb> images =
                _cStateB.getImgList();
        if (images != null && images.size() > 0) {
            images.clear();
        }
        // The plain text and both HTML forms are blanked, and the stored length goes to zero with
        // them, so the model describes the empty content it now has.
        _cStateB.setContent("");
        _cStateB.setContent_h5("");
        _cStateB.setContent_h5_noimg("");
        _cStateB.setContent_length(0);
        DiaryDetailRichEditor editorView =
                fragment.getRichEditor();
        editorView.setHtml("<p><br></p>");
    }
    @Override
    public void onNegative() {

    }
}
