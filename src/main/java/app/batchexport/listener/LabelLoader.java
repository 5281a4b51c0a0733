package app.batchexport.listener;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.setting.batchexport.BatchExportActivity;

import java.util.List;

/**
 * Loads the years that hold notes (labels titled by the year, with their note counts), then
 * posts them to the UI thread, because Android views may only be touched there.
 */
public final class LabelLoader implements Runnable {

    public final BatchExportActivity activity;

    public LabelLoader(final BatchExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final List<LabelModel> list = activity.noteQueryRepository.getLabels();
        final BatchExportListUpdater runnable = new BatchExportListUpdater(activity, list);
        activity.runOnUiThread(runnable);
    }
}
