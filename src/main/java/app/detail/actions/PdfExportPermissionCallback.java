/*
 * Grant callback for the storage permission request made from DetailActionMenu's hint dialog. It
 * opens the PDF reader with the same note uuid, notebook name, day and time type that the menu
 * uses when permission is already held.
 */
package app.detail.actions;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.rallarex.peltavik.tool.JumpActivityTool;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public class PdfExportPermissionCallback implements OnPermissionCallback {

    public final DetailActionMenu owner;

    public PdfExportPermissionCallback(DetailActionMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean quick) {
        // The values come from pendingNote at grant time, not from the moment the request was
        // made.
        FragmentActivity activity = owner.fragment.getActivity();
        String noteUuid = owner.fragment.pendingNote.getNote_uuid();
        JumpActivityTool.startPdfReaderActivity(activity, noteUuid, owner.fragment.pendingNote.getNotebook_name(), owner.fragment.pendingNote.getDay(), owner.fragment.pendingNote.getTime_type());
    }
}
