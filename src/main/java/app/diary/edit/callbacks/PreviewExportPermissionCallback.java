package app.diary.edit.callbacks;

import androidx.annotation.NonNull;

import app.diary.core.ImageLoader;
import app.permission.PermissionCallback;
import app.permission.PermissionDefaults;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;

/**
 * Exports the preview activity's current note to PDF once storage permissions are granted.
 */
public class PreviewExportPermissionCallback implements PermissionCallback {

    public final PreviewStoragePermissionAction permissionOwner;

    public PreviewExportPermissionCallback(PreviewStoragePermissionAction owner) {
        this.permissionOwner = owner;
    }

    @Override
    public void onPermissionGranted(@NonNull List<String> list, boolean success) {
        NoteModel model = permissionOwner.owner.outer.getCurrentNote();
        PreviewDiaryActivity activity = permissionOwner.owner.outer;
        // The note's uuid, despite the name, is what exportPdf receives.
        String noteTitle = model.getNote_uuid();
        model.getNotebook_name();
        model.getDay();
        model.getTime_type();
        ImageLoader.exportPdf(activity, noteTitle);
    }

    @Override
    public void onPermissionDenied(List list, boolean denied) {
        // Denial goes to PermissionDefaults.
        PermissionDefaults.onDenied(this, list, denied);
    }
}
