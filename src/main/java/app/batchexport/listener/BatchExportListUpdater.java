/*
 * Runnable that replaces the contents of the activity's year adapter with a list captured at
 * construction; LabelLoader posts it through runOnUiThread.
 */
package app.batchexport.listener;

import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import java.util.List;

public final class BatchExportListUpdater implements Runnable {

    public final BatchExportActivity activity;
    public final List list;

    public BatchExportListUpdater(final BatchExportActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        activity.yearAdapter.setList(list);
    }
}
