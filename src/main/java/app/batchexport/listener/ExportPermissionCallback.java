/*
 * Permission callback for the batch export. When permissions are granted, it starts the
 * presenter's batch export with the activity's five current filters; a denial goes to the
 * interface's default handling.
 */
package app.batchexport.listener;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class ExportPermissionCallback implements OnPermissionCallback {

    public final BatchExportActivity outer;

    public ExportPermissionCallback(final BatchExportActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onDenied(List list, boolean b) {
        OnPermissionCallback.super.onDenied(list, b);
    }

    @Override
    public void onGranted(@NonNull List<String> list, boolean b) {
        BatchExportActivity activity = outer;
        // The filters are read when the grant arrives, so the export uses whatever is selected at
        // that moment.
        activity.presenter.exportBatch(activity.noteBookFilter
                , activity.timeTypeFilter, activity.moodFilter
                , activity.labelFilter, activity.yearFilter);
    }
}
