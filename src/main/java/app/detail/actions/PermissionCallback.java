package app.detail.actions;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.rallarex.peltavik.tool.JumpActivityTool;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {
    public final GridMenuActions outer;

    public PermissionCallback(GridMenuActions outer) {
        this.outer = outer;
    }

    /**
     * Starts the PDF export for the current note. isAllGranted is not consulted here.
     */
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean isAllGranted) {
        FragmentActivity activity = outer.fragment.getActivity();
        String uuid = outer.fragment.currentNote.getNote_uuid();
        JumpActivityTool.startPdfReaderActivity(activity, uuid, outer.fragment.currentNote.getNotebook_name(), outer.fragment.currentNote.getDay(), outer.fragment.currentNote.getTime_type());
    }

    @Override
    public void onDenied(List permissions, boolean isNeverAsk) {
        // Denials are passed unchanged to the default onDenied.
        OnPermissionCallback.super.onDenied(permissions, isNeverAsk);
    }
}
