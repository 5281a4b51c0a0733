/*
 * The handler's activity is looked up on every callback rather than stored here. The denial path
 * adds no behaviour beyond the interface default.
 */
package app.diary.edit.callbacks;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.tool.JumpActivityTool;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

import java.util.List;

/**
 * Permission result handler. onGranted() opens the PDF export of the selected note, and onDenied() passes its
 * arguments on to the default onDenied.
 */
public class DiaryGridPdfPermissionCallback implements OnPermissionCallback {
    public final DiaryGridActionHandler state;

    public DiaryGridPdfPermissionCallback(DiaryGridActionHandler permissionState) {
        this.state = permissionState;
    }

    @Override
    public void onGranted(@NonNull List<String> list, boolean all) {
        DiaryGridActivity activity = state.activity;
        // The note is whatever getCurrentNote returns at grant time. The all flag is ignored, so a
        // partial grant still opens the reader.
        NoteModel model = activity.getCurrentFragment().getCurrentNote();
        String noteUuid = model.getNote_uuid();
        JumpActivityTool.startPdfReaderActivity(activity, noteUuid, model.getNotebook_name(), model.getDay(), model.getTime_type());
    }

    @Override
    public void onDenied(List list, boolean never) {
        OnPermissionCallback.super.onDenied(list, never);
    }
}
