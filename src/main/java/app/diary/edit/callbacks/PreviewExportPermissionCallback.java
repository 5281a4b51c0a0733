/*
 * Finishes the preview screen's PDF export after storage permission is granted. It reaches the
 * PreviewDiaryActivity through PreviewStoragePermissionAction and its ExportClickListener, reads
 * the current note, and opens the PDF reader with that note's uuid, notebook name, day and time
 * type.
 */
package app.diary.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.tool.JumpActivityTool;

import com.hjq.permissions.OnPermissionCallback;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;

public class PreviewExportPermissionCallback implements OnPermissionCallback {

    public final PreviewStoragePermissionAction permissionOwner;

    public PreviewExportPermissionCallback(PreviewStoragePermissionAction owner) {
        this.permissionOwner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> list, boolean success) {
        // The note is read when the grant arrives, not when the request was made.
        NoteModel model = permissionOwner.owner.outer.getCurrentNote();
        PreviewDiaryActivity activity = permissionOwner.owner.outer;
        String noteTitle = model.getNote_uuid();
        JumpActivityTool.startPdfReaderActivity(activity, noteTitle, model.getNotebook_name(), model.getDay(), model.getTime_type());
    }

    @Override
    public void onDenied(List list, boolean denied) {
        // Denial goes to the default onDenied.
        OnPermissionCallback.super.onDenied(list, denied);
    }
}
