/*
 * When invoked as a Kotlin Function0, requests read and write storage on PreviewDiaryActivity. The
 * result goes to a PreviewExportPermissionCallback that holds this action, so it can find the
 * activity again through owner.outer. invoke returns null as its Unit value.
 */
package app.diary.edit.callbacks;

import android.Manifest;

import com.hjq.permissions.XXPermissions;

import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreviewStoragePermissionAction implements Function0<Unit> {

    public final PreviewDiaryActivity.ExportClickListener owner;

    public PreviewStoragePermissionAction(PreviewDiaryActivity.ExportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        PreviewDiaryActivity activity = owner.outer;
        XXPermissions request = new XXPermissions(activity);
        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        request.request(new PreviewExportPermissionCallback(this));
        return null;
    }

}
