/*
 * On confirm, empties the current page of WriteDiaryActivity. The audio and image lists of the
 * child at pageIndex are cleared in place, its HTML content is set to an empty string, and the
 * page is shown again. Cancelling does nothing.
 */
package app.diary.edit.callbacks;

import app.ui.dialog.ConfirmDialog2;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import java.util.List;

public class WriteDiaryClearListener implements ConfirmDialog2.OnConfirmListener {
    public final WriteDiaryActivity activity;

    public WriteDiaryClearListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        // pageIndex must be a valid index into childModels, or get() throws.
        NoteChildModel model = activity.childModels.get(activity.pageIndex);
        List<NoteAudioTb> audioTbList = model.getAudioList();
        // The lists are cleared in place rather than replaced, so anything holding the same list
        // objects sees them empty.
        if (audioTbList != null && audioTbList.size() > 0) {
            audioTbList.clear();
        }
        List<NoteImageTb> imageTbList = model.getImgList();
        if (imageTbList != null && imageTbList.size() > 0) {
            imageTbList.clear();
        }
        model.setContent_h5("");
        activity.showPage(activity.pageIndex);
    }
}
